/*
 * Brings the library up from an Activity in a fixed order. It loads common params, initializes
 * LogBrain, then LogPush and LogPop only when their params load, then starts SendEventService. It
 * returns the services in one bundle.
 */
package net.nortavan.logbase.init;

import android.app.Activity;

import net.nortavan.logbase.CommonParams;
import net.nortavan.logbase.LogBrain;
import net.nortavan.logbase.LogBrainManager;
import net.nortavan.logbase.Logger;
import net.nortavan.logbase.SendEventService;
import net.nortavan.logpop.LogPop;
import net.nortavan.logpop.LogPopManager;
import net.nortavan.logpop.LogPopParams;
import net.nortavan.logpush.LogPush;
import net.nortavan.logpush.LogPushManager;
import net.nortavan.logpush.v2.LogPushParams;

public final class LogBaseInitializer {
    private static final String TAG = "LogBaseInitializer";

    /**
     * Uses LogBaseParams.empty as the parameters.
     */
    public static LogBaseServices initialize(Activity activity) {
        return initialize(activity, LogBaseParams.empty);
    }

    public static LogBaseServices initialize(Activity activity, LogBaseParams params) {
        CommonParams commonParams = params.loadCommonParams(activity);
        LogPushParams logPushParams = params.loadLogPushParams(activity, commonParams);

        // LogBrain must exist first because LogPush initialization and LogPop parameter loading
        // both take it.
        LogBrain logBrain = LogBrainManager.initialize(activity);
        final LogPush logPush;
        // Null params skip LogPush, and the returned bundle then reports logPush() as null.
        if (logPushParams != null) {
            logPush = LogPushManager.initialize(logPushParams, logBrain);
            Logger.lib.i(TAG, "LogPush is initialized");
        } else {
            logPush = null;
            Logger.lib.d(TAG, "LogPush is not initialized");
        }

        LogPopParams logPopParams = params.loadLogPopParams(activity, commonParams, logBrain);
        final LogPop logPop;
        if (logPopParams != null) {
            logPop = LogPopManager.initialize(logPopParams);
            Logger.lib.i(TAG, "LogPop is initialized");
        } else {
            logPop = null;
            Logger.lib.d(TAG, "LogPop is not initialized");
        }

        // Passes the application context, not the Activity, to the service.
        SendEventService.start(activity.getApplicationContext(), commonParams);

        return LogBaseServices.create(logPush, logPop, logBrain);
    }
}
