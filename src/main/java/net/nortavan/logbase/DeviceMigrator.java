/*
 * Asks the backend to migrate one device to another by sending an HTTP POST to the path
 * "/device/migration" under the base URL from Params. execute builds the connection, adds the
 * revision and JSON content-type headers, writes the body, then maps the response code to a
 * ResultCode. The body holds the application id, the secret key and two device objects built by
 * getDeviceIdJson. Only status 200 counts as success. Any other status, an IOException or a
 * JSONException gives RETRY, so execute never throws these to its caller.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.nortavan.logpop.Injection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class to migrate two devices in the backend
 */
class DeviceMigrator {

    /**
     * Holds the ids, key and base URL for the one request that this instance sends.
     */
    @NonNull
    private Params params;

    public DeviceMigrator(@NonNull Params params) {
        this.params = params;
    }

    @NonNull
    public ResultCode execute() {
        ResultCode result;
        try {
            // The URL comes from Injection rather than being built with new URL(...) here, so the
            // endpoint string passes through that provider first.
            URL url = Injection.provideURL(endpoint());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            HttpUtil.addRevisionHeader(conn);
            conn.setRequestProperty("Content-Type", "application/json");
            // getOutputStream() opens the connection, which needs doOutput set above, so the body
            // goes out first and the connect() call after it has no further effect.
            setBody(conn);
            conn.connect();

            // Only an exact 200 is a success. Statuses such as 201 or 204 also fall to the default
            // branch and return RETRY.
            switch (conn.getResponseCode()) {
                case 200:
                    result = ResultCode.SUCCESS;
                    break;
                default:
                    result = ResultCode.RETRY;
            }
        } catch (IOException | JSONException e) {
            result = ResultCode.RETRY;
        }
        return result;
    }

    @NonNull
    private String endpoint() {
        // For a base URL B, the result is B followed by "/device/migration". Nothing is trimmed,
        // so a trailing slash on B gives a double slash.
        return params.baseUrl() + "/device/migration";
    }

    private void setBody(@NonNull HttpURLConnection conn) throws IOException, JSONException {
        OutputStream os = conn.getOutputStream();
        String body = getBodyJson();
        // The body carries the secret key, so only its size is logged
        Logger.lib.d(TAG, "body length: " + body.length());
        os.write(body.getBytes("UTF-8"));
        // Closing the stream ends the request body before the response code is read.
        os.close();
    }

    @NonNull
    private String getBodyJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("applicationId", params.applicationId());
        json.put("secretKey", params.secretKey());
        json.put("from", getDeviceIdJson(params.fromDeviceId()));
        json.put("to", getDeviceIdJson(params.toDeviceId()));
        return json.toString();
    }

    /**
     * Builds {"platform", "token"} and adds "environment" only when the device has one. A null
     * environment leaves the key out instead of sending null.
     */
    private JSONObject getDeviceIdJson(@NonNull DeviceId device) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("platform", device.platform().networkName());
        json.put("token", device.token());
        LBEnvironment env = device.environment();
        if (env != null) {
            json.put("environment", env.networkName());
        }
        return json;
    }

    enum ResultCode {
        SUCCESS,
        RETRY
    }

    /**
     * AutoValue generates AutoValue_DeviceMigrator_Params with the accessors below and value-based
     * equals and hashCode. create is the way to build one.
     */
    @AutoValue
    abstract static class Params {
        public static Params create(
                @NonNull String applicationId,
                @NonNull String secretKey,
                @NonNull DeviceId fromDeviceId,
                @NonNull DeviceId toDeviceId,
                @NonNull String baseUrl) {
            return new AutoValue_DeviceMigrator_Params(applicationId, secretKey, fromDeviceId, toDeviceId, baseUrl);
        }

        @NonNull
        abstract String applicationId();

        @NonNull
        abstract String secretKey();

        @NonNull
        abstract DeviceId fromDeviceId();

        @NonNull
        abstract DeviceId toDeviceId();

        @NonNull
        abstract String baseUrl();
    }

    public static final String TAG = "DeviceMigrator";
}
