/*
 * Declares the public contract for push-logging parameters: six read-only accessors, two required
 * and four nullable, plus an abstract fluent Builder. builder() hands out the concrete builder
 * from AutoValue_LogPushParams, whose build() throws IllegalStateException if commonParams or
 * senderId was never set.
 */
package net.nortavan.logpush.v2;

import android.support.annotation.Nullable;

import net.nortavan.logbase.CommonParams;
import net.nortavan.logpush.CustomFieldHandler;
import net.nortavan.logpush.OnErrorTokenListener;
import net.nortavan.logpush.OnGetTokenListener;

public abstract class LogPushParams {
  public abstract CommonParams commonParams();
  public abstract String senderId();
  @Nullable public abstract String defaultChannelName();
  @Nullable public abstract CustomFieldHandler customFieldHandler();
  @Nullable public abstract OnGetTokenListener onGetTokenListener();
  @Nullable public abstract OnErrorTokenListener onErrorTokenListener();

  public static Builder builder() {
    return new AutoValue_LogPushParams.Builder();
  }

  public abstract static class Builder {
    public abstract Builder commonParams(CommonParams params);
    public abstract Builder senderId(String senderId);
    public abstract Builder defaultChannelName(String defaultChannelName);
    public abstract Builder customFieldHandler(CustomFieldHandler customFieldHandler);
    public abstract Builder onGetTokenListener(OnGetTokenListener onTokenListener);
    public abstract Builder onErrorTokenListener(OnErrorTokenListener onErrorTokenListener);
    public abstract LogPushParams build();
  }
}
