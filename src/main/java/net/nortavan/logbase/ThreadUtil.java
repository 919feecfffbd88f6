package net.nortavan.logbase;

import android.os.Handler;
import android.os.Looper;

/**
 * Utilities for working with multi-thread
 */
public final class ThreadUtil {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private ThreadUtil() {}

    /**
     * Post task to the main (UI) thread.
     * @return true if post succeed, false otherwise.
     */
    public static boolean postToMainThread(Runnable r) {
        // returns false when the looper is exiting etc.
        return new Handler(Looper.getMainLooper()).post(r);
    }
}
