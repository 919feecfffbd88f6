/*
 * Serves pending tags from LPDbAdapter plus two extra entries tracked in the logbrain_tag
 * SharedPreferences: the first launch time and the SDK version string. getAll adds each of them
 * until deletes finds a tag named first_launch_time or logbase_sdk_version among the sent tags and
 * records it as delivered. deletes also clears database rows up to the tags' max id.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

class TagRepositoryImpl implements TagRepository {
    private static final String PREF_NAME = "logbrain_tag";
    private static final String KEY_FIRST_LAUNCH_TIME = "firstLaunchTime";
    private static final String KEY_SDK_VERSION = "sdkVersion";
    private static final String KEY_SENT_LAUNCH_TIME = "sentLaunchTime";

    private final Context context;
    private final LPDbAdapter adapter;

    TagRepositoryImpl(@NonNull Context context) {
        // Keeps the application context, so the repository never holds the caller's own context.
        this.context = context.getApplicationContext();
        adapter = new LPDbAdapter(this.context);
    }

    @Override
    public void recordFirstLaunch() {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        final long time = pref.getLong(KEY_FIRST_LAUNCH_TIME, 0);
        // Zero means unset, so only the first call writes a value; apply saves asynchronously.
        if (time == 0) {
            pref.edit().putLong(KEY_FIRST_LAUNCH_TIME, System.currentTimeMillis()).apply();
        }
    }

    @NonNull
    @Override
    public Tags getAll() {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        final long time = pref.getLong(KEY_FIRST_LAUNCH_TIME, 0);
        final boolean isSent = pref.getBoolean(KEY_SENT_LAUNCH_TIME, false);
        final String savedSdkVersion = pref.getString(KEY_SDK_VERSION, "");

        final QueryResult result = adapter.query();
        final Tags.Builder builder = new Tags.Builder(result.getLastId(), result.getTags(), result.getDeleteTags());
        // time is 0 here if recordFirstLaunch has never run.
        if (!isSent) {
            builder.addFirstLaunchTime(time);
        }
        // On a fresh install the stored value is the empty default, so the version tag is added
        // until a send stores the current string.
        if (!"logbase v3.1.1".equals(savedSdkVersion)) {
            builder.addSdkVersion("logbase v3.1.1");
        }
        return builder.build();
    }

    @Override
    public void deletes(@NonNull Tags tags) {
        final SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        final Tag firstLaunchTimeTag = tags.findTagByName("first_launch_time");
        if (firstLaunchTimeTag != null) {
            // Both flags go through one editor and are applied together.
            editor.putBoolean(KEY_SENT_LAUNCH_TIME, true);
        }
        if (tags.findTagByName("logbase_sdk_version") != null) {
            editor.putString(KEY_SDK_VERSION, "logbase v3.1.1");
        }
        editor.apply();
        // Only the rows that were read, and so sent, are removed; later ones wait for the next send.
        adapter.clearUntil(tags.getMaxId());
    }

    @VisibleForTesting
    LPDbAdapter getAdapter() {
        return adapter;
    }
}
