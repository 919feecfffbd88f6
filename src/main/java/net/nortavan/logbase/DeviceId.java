/*
 * Immutable device identifier made of a platform, a token and an optional environment. AutoValue
 * generates equals over all three, which is how old and new IDs are compared.
 */
package net.nortavan.logbase;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DeviceId {

  /**
   * AutoValue rejects a null platform or token with NullPointerException; only environment may be
   * null.
   */
  static DeviceId create(DeviceIdPlatform platform, String token, LBEnvironment environment) {
    return new AutoValue_DeviceId(platform, token, environment);
  }

  /**
   * プッシュ通知プラットフォーム
   */
  public abstract DeviceIdPlatform platform();

  /**
   * ID本体のトークン
   */
  public abstract String token();

  /**
   * 環境
   */
  @Nullable
  public abstract LBEnvironment environment();

}
