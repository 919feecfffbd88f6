/*
 * Immutable configuration holding a required CommonParams and an optional PopUpEventHandler and
 * LogBrain, assembled through the nested Builder. build() rejects a missing commonParams but
 * accepts null for the other two, so equals, hashCode and toString treat those two as possibly
 * null. The Builder's copy constructor lets callers start from an existing instance and change
 * single properties.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

import net.nortavan.logbase.CommonParams;
import net.nortavan.logbase.LogBrain;

final class AutoValue_LogPopParams extends LogPopParams {

  private final CommonParams commonParams;

  /**
   * May be null, because build() does not require it.
   */
  private final PopUpEventHandler popUpEventHandler;

  /**
   * May be null, because build() does not require it.
   */
  private final LogBrain logBrain;

  private AutoValue_LogPopParams(
      CommonParams commonParams,
      @Nullable PopUpEventHandler popUpEventHandler,
      @Nullable LogBrain logBrain) {
    this.commonParams = commonParams;
    this.popUpEventHandler = popUpEventHandler;
    this.logBrain = logBrain;
  }

  @Override
  public CommonParams commonParams() {
    return commonParams;
  }

  @Override
  @Nullable
  public PopUpEventHandler popUpEventHandler() {
    return popUpEventHandler;
  }

  @Override
  @Nullable
  public LogBrain logBrain() {
    return logBrain;
  }

  @Override
  public String toString() {
    return "LogPopParams{"
        + "commonParams=" + commonParams + ", "
        + "popUpEventHandler=" + popUpEventHandler + ", "
        + "logBrain=" + logBrain
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogPopParams) {
      LogPopParams that = (LogPopParams) o;
      // commonParams is compared directly because build() guarantees it is non-null; the two
      // optional fields use a null-aware comparison, so two instances that both lack a handler are
      // equal.
      return (this.commonParams.equals(that.commonParams()))
           && ((this.popUpEventHandler == null) ? (that.popUpEventHandler() == null) : this.popUpEventHandler.equals(that.popUpEventHandler()))
           && ((this.logBrain == null) ? (that.logBrain() == null) : this.logBrain.equals(that.logBrain()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.commonParams.hashCode();
    h *= 1000003;
    // A null optional field adds 0 to the hash, which matches equals treating two nulls as equal.
    h ^= (popUpEventHandler == null) ? 0 : this.popUpEventHandler.hashCode();
    h *= 1000003;
    h ^= (logBrain == null) ? 0 : this.logBrain.hashCode();
    return h;
  }

  static final class Builder extends LogPopParams.Builder {
    private CommonParams commonParams;
    private PopUpEventHandler popUpEventHandler;
    private LogBrain logBrain;
    Builder() {
    }
    /**
     * Copies every property, so calling build() right away yields an instance equal to source.
     */
    Builder(LogPopParams source) {
      this.commonParams = source.commonParams();
      this.popUpEventHandler = source.popUpEventHandler();
      this.logBrain = source.logBrain();
    }
    @Override
    public LogPopParams.Builder commonParams(CommonParams commonParams) {
      this.commonParams = commonParams;
      return this;
    }
    @Override
    public LogPopParams.Builder popUpEventHandler(@Nullable PopUpEventHandler popUpEventHandler) {
      this.popUpEventHandler = popUpEventHandler;
      return this;
    }
    @Override
    public LogPopParams.Builder logBrain(@Nullable LogBrain logBrain) {
      this.logBrain = logBrain;
      return this;
    }
    @Override
    public LogPopParams build() {
      // Only commonParams is checked; the optional fields may stay null.
      String missing = "";
      if (this.commonParams == null) {
        missing += " commonParams";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LogPopParams(
          this.commonParams,
          this.popUpEventHandler,
          this.logBrain);
    }
  }

}
