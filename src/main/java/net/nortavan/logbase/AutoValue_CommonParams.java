/*
 * Immutable value holding activity, application ID, secret key, environment, device-tag flag, base
 * URL and an optional device ID callback. The constructor is private and is called only by the
 * nested Builder. build checks that every required property was set and throws otherwise. equals
 * and hashCode cover all seven properties, comparing the callback null-safely, so instances built
 * from equal values are equal.
 */
package net.nortavan.logbase;

import android.app.Activity;
import android.support.annotation.Nullable;

@SuppressWarnings("all")
final class AutoValue_CommonParams extends CommonParams {

  private final Activity activity;

  private final String applicationId;

  private final String secretKey;

  private final LBEnvironment environment;

  private final boolean enableDeviceTag;

  private final String baseUrl;

  /**
   * This is the only optional property: build does not check it, and equals and hashCode treat
   * null as a value.
   */
  @Nullable
  private final DeviceIdCallback deviceIdCallback;

  /**
   * The constructor has no null checks; Builder.build ensures the six required properties are set
   * before calling it.
   */
  private AutoValue_CommonParams(
      Activity activity,
      String applicationId,
      String secretKey,
      LBEnvironment environment,
      boolean enableDeviceTag,
      String baseUrl,
      @Nullable DeviceIdCallback deviceIdCallback) {
    this.activity = activity;
    this.applicationId = applicationId;
    this.secretKey = secretKey;
    this.environment = environment;
    this.enableDeviceTag = enableDeviceTag;
    this.baseUrl = baseUrl;
    this.deviceIdCallback = deviceIdCallback;
  }

  @Override
  public Activity activity() {
    return activity;
  }

  @Override
  public String applicationId() {
    return applicationId;
  }

  @Override
  public String secretKey() {
    return secretKey;
  }

  @Override
  public LBEnvironment environment() {
    return environment;
  }

  @Override
  public boolean enableDeviceTag() {
    return enableDeviceTag;
  }

  @Override
  public String baseUrl() {
    return baseUrl;
  }

  @Nullable
  @Override
  public DeviceIdCallback deviceIdCallback() {
    return deviceIdCallback;
  }

  @Override
  public String toString() {
    return "CommonParams{"
        + "activity=" + activity + ", "
        + "applicationId=" + applicationId + ", "
        + "secretKey=" + secretKey + ", "
        + "environment=" + environment + ", "
        + "enableDeviceTag=" + enableDeviceTag + ", "
        + "baseUrl=" + baseUrl + ", "
        + "deviceIdCallback=" + deviceIdCallback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CommonParams implementation is accepted and read through its accessors, not only this
    // class.
    if (o instanceof CommonParams) {
      CommonParams that = (CommonParams) o;
      return (this.activity.equals(that.activity()))
           && (this.applicationId.equals(that.applicationId()))
           && (this.secretKey.equals(that.secretKey()))
           && (this.environment.equals(that.environment()))
           && (this.enableDeviceTag == that.enableDeviceTag())
           && (this.baseUrl.equals(that.baseUrl()))
           && (this.deviceIdCallback == null ? that.deviceIdCallback() == null : this.deviceIdCallback.equals(that.deviceIdCallback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next property's hash, so property order
    // matters. For example, after the first step h is 1000003 ^ activity.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.activity.hashCode();
    h *= 1000003;
    h ^= this.applicationId.hashCode();
    h *= 1000003;
    h ^= this.secretKey.hashCode();
    h *= 1000003;
    h ^= this.environment.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.enableDeviceTag ? 1231 : 1237;
    h *= 1000003;
    h ^= this.baseUrl.hashCode();
    h *= 1000003;
    // A null callback contributes 0, matching equals, which treats two null callbacks as equal.
    h ^= (deviceIdCallback == null) ? 0 : this.deviceIdCallback.hashCode();
    return h;
  }

  @SuppressWarnings("all")
  static final class Builder extends CommonParams.Builder {
    private Activity activity;
    private String applicationId;
    private String secretKey;
    private LBEnvironment environment;
    /**
     * The flag is boxed so that null can mark it as not yet set, which a primitive boolean could
     * not express.
     */
    private Boolean enableDeviceTag;
    private String baseUrl;
    private DeviceIdCallback deviceIdCallback;
    Builder() {
    }
    /**
     * Copies every property of an existing instance, so calling build on an unchanged copy yields
     * an equal value.
     */
    Builder(CommonParams source) {
      this.activity = source.activity();
      this.applicationId = source.applicationId();
      this.secretKey = source.secretKey();
      this.environment = source.environment();
      this.enableDeviceTag = source.enableDeviceTag();
      this.baseUrl = source.baseUrl();
      this.deviceIdCallback = source.deviceIdCallback();
    }
    @Override
    public CommonParams.Builder activity(Activity activity) {
      this.activity = activity;
      return this;
    }
    @Override
    public CommonParams.Builder applicationId(String applicationId) {
      this.applicationId = applicationId;
      return this;
    }
    @Override
    public CommonParams.Builder secretKey(String secretKey) {
      this.secretKey = secretKey;
      return this;
    }
    @Override
    public CommonParams.Builder environment(LBEnvironment environment) {
      this.environment = environment;
      return this;
    }
    @Override
    public CommonParams.Builder enableDeviceTag(boolean enableDeviceTag) {
      this.enableDeviceTag = enableDeviceTag;
      return this;
    }
    @Override
    public CommonParams.Builder baseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }
    @Override
    public CommonParams.Builder deviceIdCallback(@Nullable DeviceIdCallback deviceIdCallback) {
      this.deviceIdCallback = deviceIdCallback;
      return this;
    }
    @Override
    public CommonParams build() {
      // Collects the name of each unset required property. For example, with only activity and
      // applicationId set, the exception reads "Missing required properties: secretKey environment
      // enableDeviceTag baseUrl".
      String missing = "";
      if (this.activity == null) {
        missing += " activity";
      }
      if (this.applicationId == null) {
        missing += " applicationId";
      }
      if (this.secretKey == null) {
        missing += " secretKey";
      }
      if (this.environment == null) {
        missing += " environment";
      }
      if (this.enableDeviceTag == null) {
        missing += " enableDeviceTag";
      }
      if (this.baseUrl == null) {
        missing += " baseUrl";
      }
      // All missing names are reported in one exception rather than stopping at the first.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // enableDeviceTag is unboxed here, which is reached only after its null check passed.
      return new AutoValue_CommonParams(
          this.activity,
          this.applicationId,
          this.secretKey,
          this.environment,
          this.enableDeviceTag,
          this.baseUrl,
          this.deviceIdCallback);
    }
  }

}
