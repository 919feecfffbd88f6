/*
 * Holds one process-wide LogBrain, created on the first initialize call with the Tagger from
 * TaggerManager. Creation also logs an app_foreground event, so that event is logged once per
 * process; later calls return the same instance and ignore their context, and getLogBrain returns
 * null until initialize has run.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.support.annotation.NonNull;

public class LogBrainManager {
    private static LogBrain logBrain = null;

    public static synchronized LogBrain getLogBrain() {
        return logBrain;
    }

    /**
     * LogBrainクラスを内部で初期化&生成し、LogBrainインスタンスを取得する
     * 事前にTaggerManager.initialize()が呼ばれるのが前提
     * @param context Contextクラス
     * @return 生成されたLogBrainインスタンス
     */
    public static synchronized LogBrain initialize(@NonNull Context context) {
        if (logBrain != null) {
            return logBrain;
        }

        // Tagger取得
        Tagger tagger = TaggerManager.getTagger();

        // LogBrain生成
        logBrain = new LogBrainImpl(context, tagger);

        // 起動イベント
        logBrain.logEvent(LogBrain.EVENT_APP_FOREGROUND, new EventParams());

        return logBrain;
    }
}
