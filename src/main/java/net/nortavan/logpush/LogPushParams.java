/*
 * Holds the deprecated push setup values in an immutable, builder-made object and maps them onto
 * the newer parameter shapes. toV2 nests commonParams() inside a v2 params object and adds only
 * the push-specific fields. commonParams converts the environment and passes setDeviceTag as
 * enableDeviceTag, which is true when the builder leaves it unset.
 */
package net.nortavan.logpush;

import android.app.Activity;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

import net.nortavan.logbase.CommonParams;

@Value
@Builder
@Deprecated
public class LogPushParams {
  @NonNull Activity activity;
  @NonNull String applicationId;
  @NonNull String secretKey;
  @NonNull String senderId;
  @NonNull LPEnvironment environment;
  @Builder.Default boolean setDeviceTag = true;
  String baseUrl;
  CustomFieldHandler customFieldHandler;
  OnGetTokenListener onGetTokenListener;
  OnErrorTokenListener onErrorTokenListener;

  net.nortavan.logpush.v2.LogPushParams toV2() {
    return net.nortavan.logpush.v2.LogPushParams.builder()
        .commonParams(commonParams())
        .senderId(senderId)
        .customFieldHandler(customFieldHandler)
        .onGetTokenListener(onGetTokenListener)
        .onErrorTokenListener(onErrorTokenListener)
        .build();
  }

  /**
   * baseUrl may be null and is passed as is.
   */
  public CommonParams commonParams() {
    return CommonParams.builder()
        .activity(activity)
        .applicationId(applicationId)
        .secretKey(secretKey)
        .environment(environment.toLBEnvironment())
        .enableDeviceTag(setDeviceTag)
        .baseUrl(baseUrl)
        .build();
  }
}
