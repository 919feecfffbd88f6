/*
 * Receives notice when a device ID is first created or replaced by a different one.
 */
package net.nortavan.logbase;

public interface DeviceIdCallback {

  void onCreate(DeviceId deviceId);

  void onChange(DeviceId from, DeviceId to);

}
