/*
 * Persists the main device ID together with a bit-flag set, plus a separate UUID-only ID kept
 * apart from it.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface DeviceIdRepository {

  void store(DeviceId deviceId);

  @Nullable
  DeviceId load();

  void clear();

  void setFlag(int flag);

  int flag();

  /**
   * Flags are bits combined with OR, so they must stay distinct powers of two; 1 and 2 both set
   * read back as 3.
   */
  int FLAG_REFRESH = 1;
  int FLAG_UNREGISTERED = 2; // 登録解除済みフラグ

  // 以下 UUID 処理用

  @Nullable
  DeviceId loadUUID();

  void storeUUID(@NonNull DeviceId deviceId);

}
