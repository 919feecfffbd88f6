/*
 * Keeps one random UUID per app install in private shared preferences. The first call to getUUID
 * creates and stores it, and later calls read the same value back.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.UUID;

class DeviceUUIDRepositoryImpl implements DeviceUUIDRepository {

    private static final String PREF_NAME = "net.nortavan.logbase.deviceId";
    private static final String KEY_UUID = "deviceUUID";

    @NonNull
    private final Context context;

    DeviceUUIDRepositoryImpl(@NonNull Context context) {
        // Keeps the application context, so the repository does not hold on to a shorter-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public DeviceUUID getUUID() {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String uuidString = pref.getString(KEY_UUID, "");
        // An empty string means no UUID is stored yet. A new random one is saved with apply, which
        // writes in the background, and is returned at once. A stored string is parsed back with
        // UUID.fromString.
        if (uuidString.isEmpty()) {
            UUID uuid = UUID.randomUUID();
            pref.edit().putString(KEY_UUID, uuid.toString()).apply();
            return new DeviceUUID(uuid);
        } else {
            return new DeviceUUID(UUID.fromString(uuidString));
        }
    }
}
