/*
 * Lists the device ID sources; only Android counts as a push ID, and networkName sends the
 * constant name unchanged.
 */
package net.nortavan.logbase;

public enum DeviceIdPlatform {
  Android,
  UUID,
  ;

  public String networkName() {
    return this.name();
  }

  public boolean isPush() {
    return this == Android;
  }

}
