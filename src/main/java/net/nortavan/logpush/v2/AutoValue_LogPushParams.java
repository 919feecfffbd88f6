/*
 * Holds an immutable set of push-logging settings: a shared CommonParams, a sender id, and four
 * optional values (a default channel name, a custom field handler, and token success and error
 * listeners). Instances are created through the nested Builder, whose setters fill mutable fields
 * in any order and whose build() checks that commonParams and senderId were set before calling the
 * private constructor. equals and hashCode cover every field, treating an optional field as
 * matching when both sides are null, so params built from the same values compare equal and hash
 * alike.
 */
package net.nortavan.logpush.v2;

import android.support.annotation.Nullable;

import net.nortavan.logbase.CommonParams;
import net.nortavan.logpush.CustomFieldHandler;
import net.nortavan.logpush.OnErrorTokenListener;
import net.nortavan.logpush.OnGetTokenListener;

final class AutoValue_LogPushParams extends LogPushParams {

  private final CommonParams commonParams;

  private final String senderId;

  private final String defaultChannelName;

  private final CustomFieldHandler customFieldHandler;

  private final OnGetTokenListener onGetTokenListener;

  private final OnErrorTokenListener onErrorTokenListener;

  /**
   * Private, so build() is the only caller shown; it has already rejected a null commonParams or
   * senderId, which is why no null check is repeated here.
   */
  private AutoValue_LogPushParams(
      CommonParams commonParams,
      String senderId,
      @Nullable String defaultChannelName,
      @Nullable CustomFieldHandler customFieldHandler,
      @Nullable OnGetTokenListener onGetTokenListener,
      @Nullable OnErrorTokenListener onErrorTokenListener) {
    this.commonParams = commonParams;
    this.senderId = senderId;
    this.defaultChannelName = defaultChannelName;
    this.customFieldHandler = customFieldHandler;
    this.onGetTokenListener = onGetTokenListener;
    this.onErrorTokenListener = onErrorTokenListener;
  }

  @Override
  public CommonParams commonParams() {
    return commonParams;
  }

  @Override
  public String senderId() {
    return senderId;
  }

  @Nullable
  @Override
  public String defaultChannelName() {
    return defaultChannelName;
  }

  @Nullable
  @Override
  public CustomFieldHandler customFieldHandler() {
    return customFieldHandler;
  }

  @Nullable
  @Override
  public OnGetTokenListener onGetTokenListener() {
    return onGetTokenListener;
  }

  @Nullable
  @Override
  public OnErrorTokenListener onErrorTokenListener() {
    return onErrorTokenListener;
  }

  @Override
  public String toString() {
    return "LogPushParams{"
        + "commonParams=" + commonParams + ", "
        + "senderId=" + senderId + ", "
        + "defaultChannelName=" + defaultChannelName + ", "
        + "customFieldHandler=" + customFieldHandler + ", "
        + "onGetTokenListener=" + onGetTokenListener + ", "
        + "onErrorTokenListener=" + onErrorTokenListener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Tests against the abstract type rather than this class and reads the other side through its
    // accessors, so any LogPushParams with equal values compares equal.
    if (o instanceof LogPushParams) {
      LogPushParams that = (LogPushParams) o;
      // commonParams and senderId are dereferenced without a null guard, relying on build() having
      // guaranteed them non-null.
      return (this.commonParams.equals(that.commonParams()))
           && (this.senderId.equals(that.senderId()))
           && ((this.defaultChannelName == null) ? (that.defaultChannelName() == null) : this.defaultChannelName.equals(that.defaultChannelName()))
           && ((this.customFieldHandler == null) ? (that.customFieldHandler() == null) : this.customFieldHandler.equals(that.customFieldHandler()))
           && ((this.onGetTokenListener == null) ? (that.onGetTokenListener() == null) : this.onGetTokenListener.equals(that.onGetTokenListener()))
           && ((this.onErrorTokenListener == null) ? (that.onErrorTokenListener() == null) : this.onErrorTokenListener.equals(that.onErrorTokenListener()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and XORs
    // in the field's hash, with a null optional contributing 0; with all four optionals null the
    // last four steps only multiply, and int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.commonParams.hashCode();
    h *= 1000003;
    h ^= this.senderId.hashCode();
    h *= 1000003;
    h ^= (defaultChannelName == null) ? 0 : this.defaultChannelName.hashCode();
    h *= 1000003;
    h ^= (customFieldHandler == null) ? 0 : this.customFieldHandler.hashCode();
    h *= 1000003;
    h ^= (onGetTokenListener == null) ? 0 : this.onGetTokenListener.hashCode();
    h *= 1000003;
    h ^= (onErrorTokenListener == null) ? 0 : this.onErrorTokenListener.hashCode();
    return h;
  }

  /**
   * Setters return this for chaining and later calls overwrite earlier ones; one builder can call
   * build() more than once, each time producing a new instance from its current fields.
   */
  static final class Builder extends LogPushParams.Builder {
    private CommonParams commonParams;
    private String senderId;
    private String defaultChannelName;
    private CustomFieldHandler customFieldHandler;
    private OnGetTokenListener onGetTokenListener;
    private OnErrorTokenListener onErrorTokenListener;
    Builder() {
    }
    /**
     * Seeds every field from an existing instance so a copy can be changed field by field; the
     * referenced objects are shared, not duplicated.
     */
    Builder(LogPushParams source) {
      this.commonParams = source.commonParams();
      this.senderId = source.senderId();
      this.defaultChannelName = source.defaultChannelName();
      this.customFieldHandler = source.customFieldHandler();
      this.onGetTokenListener = source.onGetTokenListener();
      this.onErrorTokenListener = source.onErrorTokenListener();
    }
    @Override
    public LogPushParams.Builder commonParams(CommonParams commonParams) {
      this.commonParams = commonParams;
      return this;
    }
    @Override
    public LogPushParams.Builder senderId(String senderId) {
      this.senderId = senderId;
      return this;
    }
    @Override
    public LogPushParams.Builder defaultChannelName(@Nullable String defaultChannelName) {
      this.defaultChannelName = defaultChannelName;
      return this;
    }
    @Override
    public LogPushParams.Builder customFieldHandler(@Nullable CustomFieldHandler customFieldHandler) {
      this.customFieldHandler = customFieldHandler;
      return this;
    }
    @Override
    public LogPushParams.Builder onGetTokenListener(@Nullable OnGetTokenListener onGetTokenListener) {
      this.onGetTokenListener = onGetTokenListener;
      return this;
    }
    @Override
    public LogPushParams.Builder onErrorTokenListener(@Nullable OnErrorTokenListener onErrorTokenListener) {
      this.onErrorTokenListener = onErrorTokenListener;
      return this;
    }
    @Override
    public LogPushParams build() {
      // Gathers the names of all unset required properties before failing, so with both missing
      // the message reads "Missing required properties: commonParams senderId"; the four optional
      // fields may stay null.
      String missing = "";
      if (this.commonParams == null) {
        missing += " commonParams";
      }
      if (this.senderId == null) {
        missing += " senderId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LogPushParams(
          this.commonParams,
          this.senderId,
          this.defaultChannelName,
          this.customFieldHandler,
          this.onGetTokenListener,
          this.onErrorTokenListener);
    }
  }

}
