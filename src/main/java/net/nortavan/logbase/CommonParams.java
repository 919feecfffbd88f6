/*
 * Immutable SDK settings built through an AutoValue builder. builder() presets the base URL and
 * the device-tag flag, so callers must still set the application ID, secret key, activity and
 * environment. deviceIdCallback is @Nullable and may stay unset. AutoValue's build() throws
 * IllegalStateException if any other property was never set.
 */
package net.nortavan.logbase;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CommonParams {

  /**
   * Both defaults are applied by builder() and apply only when the caller does not set these
   * properties.
   */
  public static final String DEFAULT_BASE_URL = "https://sdk-api.example";

  public static final boolean DEFAULT_ENABLE_DEVICE_TAG = true;

  private static final String TAG = "CommonParams";

  /**
   * アプリケーションID
   */
  public abstract String applicationId();

  /**
   * シークレットキー
   */
  public abstract String secretKey();

  public abstract Activity activity();

  /**
   * Derived from the stored Activity on each call instead of being kept as its own property.
   */
  public Context applicationContext() {
    return activity().getApplicationContext();
  }

  public abstract LBEnvironment environment();

  public abstract String baseUrl();

  public abstract boolean enableDeviceTag();

  public abstract
  @Nullable
  DeviceIdCallback deviceIdCallback();

  /**
   * Defaults are set before the builder is returned, so a later baseUrl or enableDeviceTag call on
   * it overrides them.
   */
  public static Builder builder() {
    return new AutoValue_CommonParams.Builder()
        .baseUrl(DEFAULT_BASE_URL)
        .enableDeviceTag(DEFAULT_ENABLE_DEVICE_TAG)
        ;
  }

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder applicationId(String applicationId);

    public abstract Builder secretKey(String secretKey);

    public abstract Builder activity(Activity activity);

    public abstract Builder environment(LBEnvironment environment);

    public abstract Builder baseUrl(String baseUrl);

    public abstract Builder enableDeviceTag(boolean enableDeviceTag);

    public abstract Builder deviceIdCallback(
        DeviceIdCallback deviceIdCallback);

    public abstract CommonParams build();
  }

}
