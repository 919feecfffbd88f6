/*
 * Device ID operations for the SDK: reading or creating the current ID, picking the push ID,
 * storing a new ID and resetting when the app or environment changes.
 */
package net.nortavan.logbase;

public interface DeviceIdUseCase {

  DeviceId currentDeviceId();

  DeviceId deviceIdForPush();

  void storeDeviceId(DeviceId deviceId);

  void clearIfChanged(String applicationId, LBEnvironment environment);

  DeviceId currentDeviceUUID();

}
