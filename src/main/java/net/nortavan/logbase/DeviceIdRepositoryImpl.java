/*
 * Stores the device ID fields and flags in one private SharedPreferences file. Writes use apply(),
 * so they reach disk asynchronously while later reads see the in-memory values at once. The main
 * ID and the UUID use different keys in the same file. store() therefore leaves the UUID alone,
 * while clear() erases it together with the main ID and the flags.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

class DeviceIdRepositoryImpl implements DeviceIdRepository {
  private static final String TAG = "DeviceIdRepositoryImpl";

  private final SharedPreferences prefs;

  private static final String DEFAULT_NAME = "net.nortavan.logbase.deviceId";
  private static final String PROPERTY_PLATFORM = "platform";
  private static final String PROPERTY_TOKEN = "token";
  private static final String PROPERTY_UUID = "uuid";
  private static final String PROPERTY_ENVIRONMENT = "environment";
  private static final String PROPERTY_FLAG = "flag";

  /**
   * Value flag() reports when nothing is stored, meaning no bits set.
   */
  private static final int INIT_FLAG = 0;

  /**
   * name selects the preferences file; the one-argument constructor uses DEFAULT_NAME.
   */
  DeviceIdRepositoryImpl(Context context, String name) {
    this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  DeviceIdRepositoryImpl(Context context) {
    this(context, DEFAULT_NAME);
  }

  @Nullable
  @Override
  public DeviceId load() {
    DeviceId deviceId = null;
    try {
      DeviceIdPlatform platform = PreferencesUtil.getEnum(prefs, PROPERTY_PLATFORM, DeviceIdPlatform.class);

      String token = prefs.getString(PROPERTY_TOKEN, null);
      LBEnvironment environment = PreferencesUtil.getEnum(prefs, PROPERTY_ENVIRONMENT, LBEnvironment.class);

      // A missing token means no stored ID and load returns null.
      if (token != null) {
        deviceId = DeviceId.create(platform, token, environment);
      }
    } catch (NullPointerException e) {
      Logger.lib.e(TAG, "DeviceId.create() throws NPE.", e);
    }
    return deviceId;
  }

  @Override
  public void store(DeviceId deviceId) {
    SharedPreferences.Editor editor = prefs.edit();

    editor.putString(PROPERTY_TOKEN, deviceId.token());
    PreferencesUtil.putEnum(editor, PROPERTY_ENVIRONMENT, deviceId.environment());
    PreferencesUtil.putEnum(editor, PROPERTY_PLATFORM, deviceId.platform());
    // Saving a new ID removes the flags, so a REFRESH or UNREGISTERED mark set for the previous ID
    // does not carry over.
    editor.remove(PROPERTY_FLAG);

    editor.apply();
  }

  @Override
  public void setFlag(int flag) {
    // Reads and ORs, so bits only accumulate and setFlag cannot clear one; stored 1 followed by
    // setFlag(2) gives 3. Only store() or clear() removes them.
    prefs.edit().putInt(PROPERTY_FLAG, flag() | flag).apply();
  }

  @Override
  public int flag() {
    return prefs.getInt(PROPERTY_FLAG, INIT_FLAG);
  }

  @Override
  public void clear() {
    // Removes every key in the file, including the separately stored UUID.
    prefs.edit().clear().apply();
  }

  @Nullable
  @Override
  public DeviceId loadUUID() {
    DeviceId deviceId = null;
    try {
      // Only the token is stored for the UUID, so platform is fixed to UUID and environment is
      // always null on load.
      DeviceIdPlatform platform = DeviceIdPlatform.UUID;

      String token = prefs.getString(PROPERTY_UUID, null);
      if (token != null) {
        deviceId = DeviceId.create(platform, token, null);
      }
    } catch (NullPointerException e) {
      Logger.lib.e(TAG, "DeviceId.loadUUID() throws NPE.", e);
    }
    return deviceId;
  }

  @Override
  public void storeUUID(@NonNull DeviceId deviceId) {
    SharedPreferences.Editor editor = prefs.edit();
    // Only the token is written; the platform and environment of the passed ID are not kept.
    editor.putString(PROPERTY_UUID, deviceId.token());
    editor.apply();
  }

}
