/*
 * Keeps the last-used application ID and environment in a private SharedPreferences file and
 * compares new values against them. isChanged reads both stored entries, and save writes both
 * through one editor.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.content.SharedPreferences;

class ChangeDetectorImpl implements ChangeDetector {

  private static final String DEFAULT_NAME = "net.nortavan.logbase.changeDetector";
  public final static String APPLICATION_ID = "applicationId";
  public final static String ENVIRONMENT = "environment";
  private final SharedPreferences prefs;

  ChangeDetectorImpl(Context context, String name) {
    prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  ChangeDetectorImpl(Context context) {
    this(context, DEFAULT_NAME);
  }

  @Override
  public boolean isChanged(String applicationId, LBEnvironment environment) {
    String loadedApplicationId = prefs.getString(APPLICATION_ID, null);
    LBEnvironment loadedEnvironment = PreferencesUtil.getEnum(prefs, ENVIRONMENT, LBEnvironment.class);

    // Enum values are compared with !=, which is enough because each enum constant is a single
    // instance.
    return !Utils.equals(applicationId, loadedApplicationId) ||
        environment != loadedEnvironment;
  }

  @Override
  public void save(String applicationId, LBEnvironment environment) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(APPLICATION_ID, applicationId);
    PreferencesUtil.putEnum(editor, ENVIRONMENT, environment);
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // later isChanged already sees the new values.
    editor.apply();
  }

}
