/*
 * Holds a snapshot of device and app attributes and converts it into the JSONObject sent upstream.
 */
package net.nortavan.logbase;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceFeature {
  private final String advertisingId;
  private final long collectedAt;
  private final String appName;
  private final String appId;
  private final String language;
  private final String timezone;
  private final String version;
  private final String deviceName;

  DeviceFeature(String advertisingId, long collectedAt, String appName, String appId, String language, String timezone, String version, String deviceName) {
    this.advertisingId = advertisingId;
    this.collectedAt = collectedAt;
    this.appName = appName;
    this.appId = appId;
    this.language = language;
    this.timezone = timezone;
    this.version = version;
    this.deviceName = deviceName;
  }

  /**
   * The three OS fields go out under different keys (osLanguage, osTimezone, osVersion). With
   * Android's JSONObject, put with a null value removes the key, so a null appName leaves the
   * appName key out.
   */
  JSONObject toJson() {
    JSONObject json = new JSONObject();

    // If any put throws, the keys after it are skipped and the partly filled object is still
    // returned.
    try {
      json.put("advertisingId", advertisingId);
      json.put("collectedAt", collectedAt);
      json.put("appName", appName);
      json.put("appId", appId);
      json.put("osLanguage", language);
      json.put("osTimezone", timezone);
      json.put("osVersion", version);
      json.put("deviceName", deviceName);
    } catch (JSONException e) {
    }

    return json;
  }
}
