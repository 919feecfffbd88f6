package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

/**
 * Stand-in for Google Play services' GCM network manager: a service that runs onRunTask off the
 * main thread, one task at a time, for every start that GcmNetworkManager makes.
 */
public abstract class GcmTaskService extends Service {
    private static Handler worker;

    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        final TaskParams params = new TaskParams(intent.getBundleExtra(GcmNetworkManager.EXTRA_EXTRAS));
        worker().post(new Runnable() {
            @Override
            public void run() {
                if (onRunTask(params) == GcmNetworkManager.RESULT_RESCHEDULE) {
                    GcmNetworkManager.reschedule(getApplicationContext(), intent);
                }
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static synchronized Handler worker() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("GcmTaskService");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }
}
