package net.nortavan.logbase.init;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import net.nortavan.logbase.EventParams;
import net.nortavan.logbase.LogBrain;
import net.nortavan.logpop.LogPop;
import net.nortavan.logpush.LogPush;

/**
 * The services LogBaseInitializer started. LogPush is null when the manifest has no sender id;
 * LogPop and LogBrain are always there.
 */
@AutoValue
public abstract class LogBaseServices {

  static LogBaseServices create(@Nullable LogPush logPush, @Nullable LogPop logPop, LogBrain logBrain) {
    return new AutoValue_LogBaseServices(logPush, logPop, logBrain);
  }

  @Nullable
  public abstract LogPush logPush();

  @Nullable
  public abstract LogPop logPop();

  @NonNull
  public abstract LogBrain logBrain();

  /**
   * Logs an event without parameters.
   */
  public void logEvent(@NonNull String eventName) {
    logEvent(eventName, new EventParams());
  }

  public void logEvent(@NonNull String eventName, @NonNull EventParams params) {
    logBrain().logEvent(eventName, params);
  }
}
