/*
 * Concrete value class behind LogBaseParams. It holds five optional callbacks and handlers, and
 * each of them may be null. Its Builder collects them with chained setters, and build passes them
 * to the private constructor. A Builder can also start from an existing LogBaseParams and copy all
 * five values. equals, hashCode and toString all derive from the same five fields.
 */
package net.nortavan.logbase.init;

import android.support.annotation.Nullable;

import net.nortavan.logbase.DeviceIdCallback;
import net.nortavan.logpop.PopUpEventHandler;
import net.nortavan.logpush.CustomFieldHandler;
import net.nortavan.logpush.OnErrorTokenListener;
import net.nortavan.logpush.OnGetTokenListener;

final class AutoValue_LogBaseParams extends LogBaseParams {

  private final DeviceIdCallback deviceIdCallback;

  private final CustomFieldHandler customFieldHandler;

  private final OnGetTokenListener onGetTokenListener;

  private final OnErrorTokenListener onErrorTokenListener;

  private final PopUpEventHandler popUpEventHandler;

  /**
   * Private, so instances come from the nested Builder; no argument is checked.
   */
  private AutoValue_LogBaseParams(
      @Nullable DeviceIdCallback deviceIdCallback,
      @Nullable CustomFieldHandler customFieldHandler,
      @Nullable OnGetTokenListener onGetTokenListener,
      @Nullable OnErrorTokenListener onErrorTokenListener,
      @Nullable PopUpEventHandler popUpEventHandler) {
    this.deviceIdCallback = deviceIdCallback;
    this.customFieldHandler = customFieldHandler;
    this.onGetTokenListener = onGetTokenListener;
    this.onErrorTokenListener = onErrorTokenListener;
    this.popUpEventHandler = popUpEventHandler;
  }

  @Override
  @Nullable
  public DeviceIdCallback deviceIdCallback() {
    return deviceIdCallback;
  }

  @Override
  @Nullable
  public CustomFieldHandler customFieldHandler() {
    return customFieldHandler;
  }

  @Override
  @Nullable
  public OnGetTokenListener onGetTokenListener() {
    return onGetTokenListener;
  }

  @Override
  @Nullable
  public OnErrorTokenListener onErrorTokenListener() {
    return onErrorTokenListener;
  }

  @Override
  @Nullable
  public PopUpEventHandler popUpEventHandler() {
    return popUpEventHandler;
  }

  /**
   * Labels the output with the LogBaseParams name rather than this class's name.
   */
  @Override
  public String toString() {
    return "LogBaseParams{"
        + "deviceIdCallback=" + deviceIdCallback + ", "
        + "customFieldHandler=" + customFieldHandler + ", "
        + "onGetTokenListener=" + onGetTokenListener + ", "
        + "onErrorTokenListener=" + onErrorTokenListener + ", "
        + "popUpEventHandler=" + popUpEventHandler + "}";
  }

  /**
   * Matches any LogBaseParams, reading the other side through its accessors, and treats two nulls
   * as equal. Example: two instances with all five fields null are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogBaseParams) {
      LogBaseParams that = (LogBaseParams) o;
      return ((this.deviceIdCallback == null) ? (that.deviceIdCallback() == null) : this.deviceIdCallback.equals(that.deviceIdCallback()))
           && ((this.customFieldHandler == null) ? (that.customFieldHandler() == null) : this.customFieldHandler.equals(that.customFieldHandler()))
           && ((this.onGetTokenListener == null) ? (that.onGetTokenListener() == null) : this.onGetTokenListener.equals(that.onGetTokenListener()))
           && ((this.onErrorTokenListener == null) ? (that.onErrorTokenListener() == null) : this.onErrorTokenListener.equals(that.onErrorTokenListener()))
           && ((this.popUpEventHandler == null) ? (that.popUpEventHandler() == null) : this.popUpEventHandler.equals(that.popUpEventHandler()));
    }
    return false;
  }

  /**
   * Multiplies by 1000003 before XOR-ing in each field's hash, so field order changes the result
   * and int overflow simply wraps. Example: after the first two steps h is 1000003 XOR the
   * deviceIdCallback hash, or 1000003 when that field is null. A null field adds 0, which matches
   * equals treating nulls as equal.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (deviceIdCallback == null) ? 0 : this.deviceIdCallback.hashCode();
    h *= 1000003;
    h ^= (customFieldHandler == null) ? 0 : this.customFieldHandler.hashCode();
    h *= 1000003;
    h ^= (onGetTokenListener == null) ? 0 : this.onGetTokenListener.hashCode();
    h *= 1000003;
    h ^= (onErrorTokenListener == null) ? 0 : this.onErrorTokenListener.hashCode();
    h *= 1000003;
    h ^= (popUpEventHandler == null) ? 0 : this.popUpEventHandler.hashCode();
    return h;
  }

  /**
   * Every field starts null, so any value never set builds as null. Each setter returns this for
   * chaining.
   */
  static final class Builder extends LogBaseParams.Builder {
    private DeviceIdCallback deviceIdCallback;
    private CustomFieldHandler customFieldHandler;
    private OnGetTokenListener onGetTokenListener;
    private OnErrorTokenListener onErrorTokenListener;
    private PopUpEventHandler popUpEventHandler;
    Builder() {
    }
    /**
     * Copies all five values through the source's accessors, so a changed copy can be built
     * without touching the source.
     */
    Builder(LogBaseParams source) {
      this.deviceIdCallback = source.deviceIdCallback();
      this.customFieldHandler = source.customFieldHandler();
      this.onGetTokenListener = source.onGetTokenListener();
      this.onErrorTokenListener = source.onErrorTokenListener();
      this.popUpEventHandler = source.popUpEventHandler();
    }
    @Override
    public LogBaseParams.Builder deviceIdCallback(@Nullable DeviceIdCallback deviceIdCallback) {
      this.deviceIdCallback = deviceIdCallback;
      return this;
    }
    @Override
    public LogBaseParams.Builder customFieldHandler(@Nullable CustomFieldHandler customFieldHandler) {
      this.customFieldHandler = customFieldHandler;
      return this;
    }
    @Override
    public LogBaseParams.Builder onGetTokenListener(@Nullable OnGetTokenListener onGetTokenListener) {
      this.onGetTokenListener = onGetTokenListener;
      return this;
    }
    @Override
    public LogBaseParams.Builder onErrorTokenListener(@Nullable OnErrorTokenListener onErrorTokenListener) {
      this.onErrorTokenListener = onErrorTokenListener;
      return this;
    }
    @Override
    public LogBaseParams.Builder popUpEventHandler(@Nullable PopUpEventHandler popUpEventHandler) {
      this.popUpEventHandler = popUpEventHandler;
      return this;
    }
    /**
     * Each call returns a new instance from the current values, so the Builder can be changed and
     * reused afterwards.
     */
    @Override
    public LogBaseParams build() {
      return new AutoValue_LogBaseParams(
          this.deviceIdCallback,
          this.customFieldHandler,
          this.onGetTokenListener,
          this.onErrorTokenListener,
          this.popUpEventHandler);
    }
  }

}
