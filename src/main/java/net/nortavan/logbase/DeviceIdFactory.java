package net.nortavan.logbase;

import java.util.UUID;

public class DeviceIdFactory {

  /**
   * Random UUID id with no environment. currentDeviceId falls back to it when nothing is stored.
   */
  public static DeviceId generateUuid() {
    String token = UUID.randomUUID().toString();
    return DeviceId.create(DeviceIdPlatform.UUID, token, null);
  }

  /**
   * Generate DeviceId from Google Cloud Messaging token
   *
   * @param token    GCM token
   * @param environment The environment
   * @return Generated DeviceId object
   */
  public static DeviceId gcmToken(String token, LBEnvironment environment) {
    // Uses the Android platform, the only one for which isPush() is true.
    return DeviceId.create(DeviceIdPlatform.Android, token, environment);
  }


}
