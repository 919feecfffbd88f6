package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' GCM network manager. A scheduled task starts its service,
 * with its extras, when its time comes on the main looper; a periodic task then starts it again
 * every period. A task with the service and tag of an earlier one replaces it, as every caller
 * sets setUpdateCurrent.
 */
public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;

    static final String ACTION_TASK_READY = "com.google.android.gms.gcm.ACTION_TASK_READY";
    static final String EXTRA_EXTRAS = "extras";
    /** A run that asks to be rescheduled is started again after this delay. */
    static final long RESCHEDULE_DELAY_MILLIS = 30 * 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Runnable> PENDING = new HashMap<>();

    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context.getApplicationContext());
    }

    public void schedule(final Task task) {
        final Intent intent = new Intent(ACTION_TASK_READY)
                .setClass(context, task.service)
                .putExtra(EXTRA_EXTRAS, task.extras);
        final String key = task.service.getName() + "/" + task.tag;
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                context.startService(intent);
                if (task.periodSeconds() > 0) {
                    MAIN.postDelayed(this, task.periodSeconds() * 1000);
                }
            }
        };
        synchronized (PENDING) {
            Runnable previous = PENDING.put(key, run);
            if (previous != null) {
                MAIN.removeCallbacks(previous);
            }
        }
        MAIN.postDelayed(run, task.firstRunSeconds() * 1000);
    }

    static void reschedule(final Context context, final Intent intent) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                context.startService(intent);
            }
        }, RESCHEDULE_DELAY_MILLIS);
    }
}
