/*
 * Base for every ad type: it keeps the activity it was built with and requires show, hide and
 * three lifecycle hooks.
 */
package jp.garvazo.oshushipuzzle.advertise;

import android.app.Activity;

public abstract class Advertise {
    protected final Activity activity;

    protected Advertise(Activity activity) {
        this.activity = activity;
    }

    public abstract void show();
    public abstract void hide();

    public abstract void onPause();
    public abstract void onResume();
    public abstract void onDestroy();
}
