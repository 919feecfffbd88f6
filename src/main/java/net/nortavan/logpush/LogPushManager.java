/*
 * Static entry point that creates a single LogPushWithSettings on first initialization and hands
 * out a placeholder LogPushOnMemory until then. Both initialize overloads and getLogPush lock on
 * the class, so setup calls run one at a time. The legacy params overload converts to v2 params
 * and passes a null LogBrain. Every initialize call initializes LogBaseManager, passes the custom
 * field handler, handles the launching activity's intent and creates the default notification
 * channel. Only the first call builds and starts the instance.
 */
package net.nortavan.logpush;

import android.content.Context;
import android.content.Intent;

import lombok.NonNull;

import net.nortavan.logbase.CommonParams;
import net.nortavan.logbase.DeviceIdUseCase;
import net.nortavan.logbase.DeviceIdUseCaseFactory;
import net.nortavan.logbase.GlobalHandlers;
import net.nortavan.logbase.LogBaseManager;
import net.nortavan.logbase.LogBrain;
import net.nortavan.logbase.Logger;
import net.nortavan.logbase.Tagger;
import net.nortavan.logbase.TaggerManager;

public final class LogPushManager {
    private static final String TAG = "LogPushManager";
    /**
     * Null until the first initialize; once set it is never replaced.
     */
    private static LogPushWithSettings logPushWithSettings = null;
    /**
     * Returned by getLogPush before initialization; its tag calls reach the same TaggerManager
     * Tagger.
     */
    private static final LogPushOnMemory tmpLogPush = new LogPushOnMemory();

    public static synchronized LogPush initialize(@NonNull LogPushParams params) {
        LogPush initialize;
        synchronized (LogPushManager.class) {
            if (params == null) {
                throw new NullPointerException("params");
            }
            initialize = initialize(params.toV2(), null);
        }
        return initialize;
    }

    public static synchronized LogPush initialize(@NonNull net.nortavan.logpush.v2.LogPushParams params, LogBrain logBrain) {
        LogPush logPush;
        synchronized (LogPushManager.class) {
            if (params == null) {
                throw new NullPointerException("params");
            }
            CommonParams commonParams = params.commonParams();
            // The activity's intent is handled below on every call, not only the first.
            Intent launchIntent = commonParams.activity().getIntent();
            Context context = commonParams.activity().getApplicationContext();
            // Built from these params on each call, but used only when the instance is first
            // created; later calls' settings are discarded.
            Settings settings = new Settings(params);
            DeviceIdUseCase deviceIdUseCase = DeviceIdUseCaseFactory.getInstance(context);
            // Runs before the Tagger is fetched on the next line from TaggerManager.
            LogBaseManager.initialize(params.commonParams());
            Tagger tagger = TaggerManager.getTagger();
            if (logPushWithSettings == null) {
                Logger.lib.v(TAG, "initialize started");
                logPushWithSettings = new LogPushWithSettings(settings, GlobalHandlers.handlers, deviceIdUseCase, tagger, logBrain);
                logPushWithSettings.start();
            } else {
                Logger.user.d(TAG, "Already initialized. initialization skipped");
            }
            // Passed on every call, including repeat ones, so the latest params' handler is what
            // the instance receives.
            logPushWithSettings.setCustomFieldHandler(params.customFieldHandler());
            logPushWithSettings.handleMessageInIntent(launchIntent);
            NotificationUtil.createDefaultChannel(context, params.defaultChannelName());
            logPush = logPushWithSettings;
        }
        return logPush;
    }

    public static synchronized LogPush getLogPush() {
        LogPush logPush;
        synchronized (LogPushManager.class) {
            // A caller that got the placeholder keeps it after initialization and must call
            // getLogPush again to reach the real instance.
            logPush = logPushWithSettings == null ? tmpLogPush : logPushWithSettings;
        }
        return logPush;
    }
}
