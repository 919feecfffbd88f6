/*
 * Wraps android.util.Log with a per-instance minimum level and a fixed tag prefix. There are two
 * shared instances, user starting at Info and lib starting at None, and either level can be
 * changed at runtime with setLevel. Each logging method checks its own level with shouldLog, then
 * prefixes the tag before calling the matching Log method.
 */
package net.nortavan.logbase;

import android.util.Log;

import lombok.NonNull;

public final class Logger {
    /**
     * アプリのuserが直接見るログ
     * - 基本的な操作ログ(詳細な情報を載せないもの)
     */
    public static final Logger user = new Logger(LogLevel.Info);

    /**
     * SDK自体のバグ調査時
     * - SDK内部のモジュールのイベント
     * - データベースやネットワークを伴う処理のイベント
     */
    public static final Logger lib = new Logger(LogLevel.None);

    private static final String TAG_PREFIX = "LogPush-";

    @NonNull
    private LogLevel level;

    /**
     * ログの詳細度を得る
     */
    @NonNull
    public LogLevel getLevel() {
        return level;
    }

    /**
     * ログの詳細度を切り替え
     */
    public void setLevel(@NonNull LogLevel level) {
        this.level = level;
    }

    private Logger(LogLevel level) {
        this.level = level;
    }

    /**
     * Example: tag LPDbAdapter becomes LogPush-LPDbAdapter.
     */
    private String getTag(String baseTag) {
        return TAG_PREFIX + baseTag;
    }

    public void v(String tag, String msg) {
        if (shouldLog(LogLevel.Verbose)) {
            Log.v(getTag(tag), msg);
        }
    }

    public void v(String tag, String msg, Exception e) {
        if (shouldLog(LogLevel.Verbose)) {
            Log.v(getTag(tag), msg, e);
        }
    }

    public void d(String tag, String msg) {
        if (shouldLog(LogLevel.Debug)) {
            Log.d(getTag(tag), msg);
        }
    }

    public void d(String tag, String msg, Exception e) {
        if (shouldLog(LogLevel.Debug)) {
            Log.d(getTag(tag), msg, e);
        }
    }

    public void i(String tag, String msg) {
        if (shouldLog(LogLevel.Info)) {
            Log.i(getTag(tag), msg);
        }
    }

    public void i(String tag, String msg, Exception e) {
        if (shouldLog(LogLevel.Info)) {
            Log.i(getTag(tag), msg, e);
        }
    }

    public void w(String tag, String msg) {
        if (shouldLog(LogLevel.Warning)) {
            Log.w(getTag(tag), msg);
        }
    }

    public void w(String tag, String msg, Exception e) {
        if (shouldLog(LogLevel.Warning)) {
            Log.w(getTag(tag), msg, e);
        }
    }

    public void e(String tag, String msg) {
        if (shouldLog(LogLevel.Error)) {
            Log.e(getTag(tag), msg);
        }
    }

    public void e(String tag, String msg, Exception e) {
        if (shouldLog(LogLevel.Error)) {
            Log.e(getTag(tag), msg, e);
        }
    }

    public void e(String tag, Exception e) {
        // Logs the exception at Error level with an empty message.
        e(tag, "", e);
    }

    /**
     * @param level ロギングレベル
     * @return そのレベルで本来ログに吐くか
     */
    private boolean shouldLog(LogLevel level) {
        // A message passes when the logger's level is at or below it. Example: user at Info (3)
        // drops d (2) but emits w (4); None (6) is above Error (5), so lib emits nothing until its
        // level is lowered.
        return this.level.getN() <= level.getN();
    }
}
