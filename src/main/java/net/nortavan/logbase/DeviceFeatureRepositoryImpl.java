/*
 * Builds a DeviceFeature at most once per 24 hours from the advertising ID in Google Play services
 * plus device and app info, and skips it when ad tracking is limited. The time of the last send is
 * kept in Preferences under featureLastSent. Only notifyFeatureSent updates it, so until that is
 * called each getFeature call past the interval builds a new feature.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

class DeviceFeatureRepositoryImpl implements DeviceFeatureRepository {
  private static final String TAG = "DeviceFeatureRepository";

  private static final long INTERVAL = TimeUnit.DAYS.toMillis(1); // 24h

  private final Context context;

  DeviceFeatureRepositoryImpl(@NonNull Context context) {
    // Keeps the application context rather than whatever context was passed, such as an Activity.
    this.context = context.getApplicationContext();
  }

  @Override
  public DeviceFeature getFeature() {
    DeviceFeature feature = null;

    // When a send is not due yet, the method returns null without touching Play services.
    if (isTimeToSend()) {
      AdvertisingIdClient.Info info = null;

      try {
        // getAdvertisingIdInfo is a blocking call that Google Play services refuses on the main
        // thread, so getFeature must be called off it.
        info = AdvertisingIdClient.getAdvertisingIdInfo(context);
      } catch (GooglePlayServicesNotAvailableException ignored) {
        // Missing Play services returns null quietly, while IO or repairable Play services errors
        // escape as RuntimeException.
        return feature;
      } catch (IOException | GooglePlayServicesRepairableException e) {
        throw new RuntimeException(e);
      }

      if (info.isLimitAdTrackingEnabled()) {
        Logger.lib.i(TAG, "AdTracking is limited. abort Sending features.");
      } else {
        String appName = null;

        // getIdentifier returns 0 when the app has no string resource named app_name, which leaves
        // appName null.
        int appNameId = context.getResources().getIdentifier(
            "app_name",
            "string",
            context.getPackageName()
        );

        if (appNameId != 0) {
          appName = context.getResources().getString(appNameId);
        }

        feature = new DeviceFeature(
            info.getId(),
            System.currentTimeMillis(),
            appName,
            context.getPackageName(),
            DeviceInfo.getOsLanguage(),
            DeviceInfo.getOsTimeZone(),
            DeviceInfo.getOsVersion(),
            DeviceInfo.getDeviceName()
        );
      }
    }

    return feature;
  }

  @Override
  public void notifyFeatureSent() {
    long now = System.currentTimeMillis();
    new Preferences(context).putLong("featureLastSent", now);
  }

  private boolean isTimeToSend() {
    long now = System.currentTimeMillis();
    long previousSent = new Preferences(context).getLong("featureLastSent", 0);
    // With nothing stored previousSent is 0, so the first check is due. For example, now
    // 100,000,000 and previousSent 13,600,000 differ by exactly 86,400,000, which is not greater
    // than INTERVAL, so the send is not due yet.
    boolean result = now - previousSent > INTERVAL;

    Logger.lib.v(TAG, "previousSent: " + previousSent + ", now: " + now + ", isTimeToSend: " + result);

    return result;
  }

}
