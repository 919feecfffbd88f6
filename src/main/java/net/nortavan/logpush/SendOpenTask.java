/*
 * Reports a notification open to the server: the JSON body holds the application id, secret key
 * and device id added by JsonUtil.append, plus the push token, and is sent to the base URL
 * followed by "/device/open". The base URL is used as given, so a trailing slash in it yields
 * "//device/open".
 */
package net.nortavan.logpush;

import android.support.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;

import net.nortavan.logbase.DeviceId;
import net.nortavan.logbase.JsonUtil;
import net.nortavan.logbase.PostJsonTask;

import org.json.JSONException;
import org.json.JSONObject;

class SendOpenTask extends PostJsonTask {

    private static final String TAG = "SendOpenTask";

    private final Settings settings;
    private final DeviceId deviceId;
    private final String pushToken;

    SendOpenTask(@NonNull final Settings settings,
                 @NonNull final DeviceId deviceId,
                 @NonNull final String pushToken) {
        this.settings = settings;
        this.deviceId = deviceId;
        this.pushToken = pushToken;
    }

    @Override
    protected JSONObject genJson() throws JSONException {
        final JSONObject root = new JSONObject();
        JsonUtil.append(root, settings.getApplicationId(), settings.getSecretKey(), deviceId);
        root.put("pushToken", pushToken);
        return root;
    }

    @Override
    protected URL getUrl() throws MalformedURLException {
        return new URL(settings.getBaseUrl() + "/device/open");
    }

    @Override
    public String getName() {
        return TAG;
    }
}
