/*
 * Both checks compare the current thread with the main Looper's thread and throw
 * IllegalStateException on a mismatch, so a call made on the wrong thread fails at the call site
 * rather than later.
 */
package net.nortavan.logbase;

import android.os.Looper;

/**
 * Fails fast when code runs on the wrong thread.
 */
public final class ThreadAssert {
    private ThreadAssert() {}

    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    public static void assertNotMainThread() {
        if (isMainThread()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }

    private static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
