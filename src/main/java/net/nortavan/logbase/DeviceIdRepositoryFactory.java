/*
 * Returns a new SharedPreferences-backed repository on every call.
 */
package net.nortavan.logbase;

import android.content.Context;

public class DeviceIdRepositoryFactory {
  public static DeviceIdRepository getInstance(Context context) {
    return new DeviceIdRepositoryImpl(context);
  }
}
