/*
 * Holds LogPop configuration and is built with the generated builder. commonParams is required;
 * the event handler and LogBrain may be null.
 */
package net.nortavan.logpop;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import net.nortavan.logbase.CommonParams;
import net.nortavan.logbase.LogBrain;

@AutoValue
public abstract class LogPopParams {

  /** Creates a LogPopParams instance builder.
   *
   * @return LogPopParams instance builder
   */
  public static Builder builder() {
    return new AutoValue_LogPopParams.Builder();
  }

  public abstract CommonParams commonParams();

  /**
   * Derived from the activity in commonParams each time it is called, so LogPop keeps the
   * application context rather than the activity.
   */
  Context applicationContext() {
    return commonParams().activity().getApplicationContext();
  }

  @Nullable
  public abstract PopUpEventHandler popUpEventHandler();

  @Nullable
  public abstract LogBrain logBrain();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder commonParams(CommonParams commonParams);

    public abstract Builder popUpEventHandler(PopUpEventHandler handler);

    public abstract Builder logBrain(LogBrain LogBrain);

    public abstract LogPopParams build();
  }
}
