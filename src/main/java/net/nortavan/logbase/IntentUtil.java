/*
 * Opens a URI with an ACTION_VIEW intent, optionally in a new task. The openUrl methods throw when
 * no activity can be started. The tryOpenUrl methods call openUrl and turn any RuntimeException
 * into a log line. Every method checks its context and uri for null first and throws
 * NullPointerException with the argument's name.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import lombok.NonNull;

public class IntentUtil {

    public static void openUrl(@NonNull Context context, @NonNull Uri uri, boolean newTask) {
        if (context == null) {
            //noinspection ConstantConditions
            throw new NullPointerException("context");
        }
        if (uri == null) {
            //noinspection ConstantConditions
            throw new NullPointerException("uri");
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (newTask) {
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, for example an
            // application or service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // If no installed activity handles the URI, Android throws ActivityNotFoundException,
        // which is a RuntimeException.
        context.startActivity(intent);
    }

    public static void openUrl(@NonNull Context context, @NonNull String uri, boolean newTask) {
        if (context == null) {
            //noinspection ConstantConditions
            throw new NullPointerException("context");
        }
        if (uri == null) {
            //noinspection ConstantConditions
            throw new NullPointerException("uri");
        }

        // Uri.parse does not validate the string, so a malformed URL only fails when an activity
        // is looked up.
        openUrl(context, Uri.parse(uri), newTask);
    }

    public static void tryOpenUrl(@NonNull Context context, @NonNull String uri) {
        if (context == null) {
            //noinspection ConstantConditions
            throw new NullPointerException("context");
        }
        if (uri == null) {
            //noinspection ConstantConditions
            throw new NullPointerException("uri");
        }

        // Starts the activity without FLAG_ACTIVITY_NEW_TASK, so the context given here should be
        // an Activity.
        tryOpenUrl(context, uri, false);
    }

    public static void tryOpenUrl(@NonNull Context context, @NonNull String uri, boolean newTask) {
        if (context == null) {
            //noinspection ConstantConditions
            throw new NullPointerException("context");
        }
        if (uri == null) {
            //noinspection ConstantConditions
            throw new NullPointerException("uri");
        }

        try {
            openUrl(context, uri, newTask);
        } catch (RuntimeException e) {
            Logger.user.i(TAG, "Failed to open url: " + uri + ", " + e.getMessage());
        }
    }

    private static final String TAG = "IntentUtil";
}
