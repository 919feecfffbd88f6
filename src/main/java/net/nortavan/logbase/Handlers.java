/*
 * Owns a worker HandlerThread and two RichHandlers, one for that worker and one for the main
 * looper. The worker handler stays null until start runs, so getHandler can return null before
 * then.
 */
package net.nortavan.logbase;

import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class Handlers {

    private final HandlerThread handlerThread = new HandlerThread("LogPush-Worker", 1);

    @Nullable
    private RichHandler handler;

    @NonNull
    private final RichHandler mainHandler = new RichHandler(Looper.getMainLooper());

    Handlers() {
    }

    void start() {
        // A second call while the thread is alive does nothing and keeps the existing handler.
        if (!handlerThread.isAlive()) {
            handlerThread.start();
            handler = new RichHandler(handlerThread.getLooper());
        }
    }

    void stop() {
        // Stops the worker looper. The handler field keeps its old RichHandler, which no longer
        // runs posted work.
        handlerThread.quit();
    }

    @NonNull
    public RichHandler getMainHandler() {
        return mainHandler;
    }

    @Nullable
    public RichHandler getHandler() {
        return handler;
    }
}
