/*
 * Adds credential and device fields to a given JSONObject in place and returns that same object,
 * so calls can be chained. Platform and environment are written through networkName(), and the
 * environment key appears only when the device id has one.
 */
package net.nortavan.logbase;

import lombok.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    private static final String TAG = "JsonUtil";

    private JsonUtil() {
    }

    /**
     * JSONObjectにapplicationId, secretKey, platform, token, environmentを追加
     */
    public static JSONObject append(
            @NonNull JSONObject json,
            @NonNull String applicationId,
            @NonNull String secretKey,
            @NonNull DeviceId deviceId)
            throws JSONException {
        json.put("applicationId", applicationId);
        json.put("secretKey", secretKey);
        json.put("platform", deviceId.platform().networkName());
        json.put("token", deviceId.token());
        LBEnvironment env = deviceId.environment();
        if (env != null) {
            json.put("environment", env.networkName());
        }
        return json;
    }
}
