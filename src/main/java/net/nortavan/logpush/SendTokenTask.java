/*
 * Registers the device with the server by posting the application id, secret key and device id,
 * added by JsonUtil.append, to the base URL followed by "/device". The constructor rejects null
 * settings or device id with a NullPointerException.
 */
package net.nortavan.logpush;

import java.net.MalformedURLException;
import java.net.URL;

import lombok.NonNull;

import net.nortavan.logbase.DeviceId;
import net.nortavan.logbase.JsonUtil;
import net.nortavan.logbase.PostJsonTask;

import org.json.JSONException;
import org.json.JSONObject;

final class SendTokenTask extends PostJsonTask {

    private static final String TAG = "SendTokenTask";

    private final Settings settings;
    private final DeviceId deviceId;

    SendTokenTask(@NonNull final Settings settings,
                  @NonNull final DeviceId deviceId) {
        if (settings == null) {
            throw new NullPointerException("settings");
        }
        if (deviceId == null) {
            throw new NullPointerException("deviceId");
        }
        this.settings = settings;
        this.deviceId = deviceId;
    }

    @Override
    protected JSONObject genJson() throws JSONException {
        final JSONObject root = new JSONObject();
        JsonUtil.append(root, settings.getApplicationId(), settings.getSecretKey(), deviceId);
        return root;
    }

    @Override
    protected URL getUrl() throws MalformedURLException {
        return new URL(settings.getBaseUrl() + "/device");
    }

    @Override
    public String getName() {
        return TAG;
    }
}
