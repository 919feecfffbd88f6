/*
 * Stores enum values in SharedPreferences as their constant names and reads them back.
 */
package net.nortavan.logbase;

import android.content.SharedPreferences;

class PreferencesUtil {

    private static final String TAG = PreferencesUtil.class.getSimpleName();

    static <T extends Enum<T>> SharedPreferences.Editor putEnum(SharedPreferences.Editor editor,
                                                                String key, T value) {
        // A null value writes a null string, which SharedPreferences treats as removing the key.
        return editor.putString(key, (value != null) ? value.name() : null);
    }

    static <T extends Enum<T>> T getEnum(SharedPreferences prefs, String key, Class<T> enumType) {
        String name = prefs.getString(key, null);
        T enumValue = null;
        if (name != null) {
            try {
                // An unknown stored name, such as a renamed constant, is logged and read back as
                // null instead of throwing.
                enumValue = Enum.valueOf(enumType, name);
            } catch (RuntimeException e) {
                Logger.lib.e(TAG, e);
            }
        }

        return enumValue;
    }

}
