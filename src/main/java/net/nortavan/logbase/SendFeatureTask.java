/*
 * Posts device information to the base URL plus /device/feature, at most about once a day:
 * advertising id, app name and package, OS language, timezone and version, and device name.
 * genJson returns null instead of a body in three cases: the last send is too recent, Play
 * Services is missing, or ad tracking is limited. onSuccess stores the send time under
 * featureLastSent, which isTimeToSend reads on the next run.
 */
package net.nortavan.logbase;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task to send device information
 */
class SendFeatureTask extends PostJsonTask {

    private static final String TAG = "SendFeatureTask";
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long INTERVAL = TimeUnit.DAYS.toMillis(1); // 1 day

    private final DeviceIdUseCase deviceIdUseCase;
    private Settings settings;

    public SendFeatureTask(Settings settings, DeviceIdUseCase deviceIdUseCase) {
        this.settings = settings;
        this.deviceIdUseCase = deviceIdUseCase;
    }

    private boolean isTimeToSend() {
        final long now = System.currentTimeMillis();
        final long previousSent = new Preferences(settings.context()).getLong("featureLastSent", 0);
        // A missing entry reads as 0, so the first check is always true. The comparison is strict,
        // so exactly one day after a send it still returns false.
        final boolean isAvailable = (now - previousSent) > INTERVAL;
        Logger.lib.v(TAG, "previousSent: " + previousSent + ", now: " + now + ", isTimeToSend: " + isAvailable);
        return isAvailable;
    }

    @Override
    protected JSONObject genJson() throws JSONException {
        if (!isTimeToSend()) {
            Logger.lib.d(TAG, "Not time to send");
            return null;
        }

        final Context context = settings.context();

        final AdvertisingIdClient.Info info;
        try {
            // IOException and the repairable Play Services error are rethrown unchecked; only
            // missing Play Services makes the task skip quietly with null.
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesRepairableException e) {
            throw new RuntimeException(e);
        } catch (GooglePlayServicesNotAvailableException e) {
            // Google Play Services is missing on this device.
            return null;
        }

        // Skipping here leaves featureLastSent unchanged, so the check repeats on each later run.
        if (info.isLimitAdTrackingEnabled()) {
            Logger.lib.i(TAG, "AdTracking is limited. abort Sending features.");
            return null;
        }

        // getIdentifier returns 0 when no string resource named app_name exists. The resulting
        // null appName makes JSONObject.put leave the key out.
        final int appNameId = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
        final String appName = appNameId == 0 ? null : context.getResources().getString(appNameId);

        final DeviceId deviceId = deviceIdUseCase.currentDeviceId();
        final JSONObject jsonObject = new JSONObject();
        // The common fields come from the settings and the current device id.
        JsonUtil.append(jsonObject, settings.applicationId(), settings.secretKey(), deviceId);
        final JSONObject data = new JSONObject();
        data.put("advertisingId", info.getId());
        data.put("collectedAt", System.currentTimeMillis());
        data.put("appName", appName);
        data.put("appId", context.getPackageName());
        data.put("osLanguage", DeviceInfo.getOsLanguage());
        data.put("osTimezone", DeviceInfo.getOsTimeZone());
        data.put("osVersion", DeviceInfo.getOsVersion());
        data.put("deviceName", DeviceInfo.getDeviceName());
        jsonObject.put("data", data);
        return jsonObject;
    }

    @Override
    protected void onSuccess(RichHandler handler, HttpResponse response) {
        final long now = System.currentTimeMillis();
        // Only a successful response records the time; a failed post leaves featureLastSent as it
        // was, so the next genJson call can send again.
        new Preferences(settings.context()).putLong("featureLastSent", now);
    }

    @Override
    protected URL getUrl() throws MalformedURLException {
        return new URL(settings.baseUrl() + "/device/feature");
    }

    @Override
    public String getName() {
        return TAG;
    }

}
