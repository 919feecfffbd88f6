/*
 * Concrete value class behind LogBaseServices, holding the three services. logPush and logPop may
 * be null, while logBrain is required. equals, hashCode and toString derive from all three fields.
 */
package net.nortavan.logbase.init;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import net.nortavan.logbase.LogBrain;
import net.nortavan.logpop.LogPop;
import net.nortavan.logpush.LogPush;

final class AutoValue_LogBaseServices extends LogBaseServices {

  private final LogPush logPush;

  private final LogPop logPop;

  private final LogBrain logBrain;

  AutoValue_LogBaseServices(
      @Nullable LogPush logPush,
      @Nullable LogPop logPop,
      LogBrain logBrain) {
    this.logPush = logPush;
    this.logPop = logPop;
    // Rejecting a null logBrain here lets equals and hashCode call its methods without null
    // checks.
    if (logBrain == null) {
      throw new NullPointerException("Null logBrain");
    }
    this.logBrain = logBrain;
  }

  @Override
  @Nullable
  public LogPush logPush() {
    return logPush;
  }

  @Override
  @Nullable
  public LogPop logPop() {
    return logPop;
  }

  @Override
  @NonNull
  public LogBrain logBrain() {
    return logBrain;
  }

  @Override
  public String toString() {
    return "LogBaseServices{"
        + "logPush=" + logPush + ", "
        + "logPop=" + logPop + ", "
        + "logBrain=" + logBrain + "}";
  }

  /**
   * Matches any LogBaseServices through its accessors; the two optional services compare equal
   * when both are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogBaseServices) {
      LogBaseServices that = (LogBaseServices) o;
      return ((this.logPush == null) ? (that.logPush() == null) : this.logPush.equals(that.logPush()))
           && ((this.logPop == null) ? (that.logPop() == null) : this.logPop.equals(that.logPop()))
           && this.logBrain.equals(that.logBrain());
    }
    return false;
  }

  /**
   * Same multiply-then-XOR scheme as the other value class, with 0 for each null optional service.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (logPush == null) ? 0 : this.logPush.hashCode();
    h *= 1000003;
    h ^= (logPop == null) ? 0 : this.logPop.hashCode();
    h *= 1000003;
    h ^= this.logBrain.hashCode();
    return h;
  }

}
