/*
 * Wraps one SharedPreferences file, named NAME and opened in private mode, behind typed getters
 * and setters for the keys defined here. Every write commits with apply(), which updates the
 * in-memory values at once and persists to disk asynchronously. getString returns null for a
 * missing key. Enums are stored as their constant name through PreferencesUtil, so renaming an
 * enum constant makes a stored value unreadable.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.content.SharedPreferences;

final class Preferences {

    private static final String TAG = Preferences.class.getSimpleName();
    public static final String NAME = "LogPushSDK";
    public static final String SENDER_ID_KEY = "senderId";
    public static final String APPLICATION_ID_KEY = "applicationId";
    public static final String ENVIRONMENT_ID_KEY = "environment";

    public static final String TOKEN_KEY = "token";
    public static final String TOKEN_SAVED_AT = "tokenSavedAt";
    public static final String APP_LAST_MODIFIED = "appLastModified";
    public static final String FEATURE_LAST_SENT_KEY = "featureLastSent";

    private final SharedPreferences pref;

    Preferences(Context context) {
        this.pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    String getString(String key) {
        return pref.getString(key, null);
    }

    void putString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    long getLong(String key, long defaultValue) {
        return pref.getLong(key, defaultValue);
    }

    void putLong(String key, long value) {
        pref.edit().putLong(key, value).apply();
    }

    void remove(String key) {
        pref.edit().remove(key).apply();
    }

    <T extends Enum<T>> void putEnum(String key, T value) {
        SharedPreferences.Editor editor = this.pref.edit();
        PreferencesUtil.putEnum(editor, key, value);

        editor.apply();
    }

    <T extends Enum<T>> T getEnum(String key, Class<T> enumType) {
        return PreferencesUtil.getEnum(pref, key, enumType);
    }

}
