/*
 * Runs one RetryableTask on a RichHandler thread and retries it with exponential backoff. A single
 * Runnable is posted for the first run and reposted for every retry, so removing that Runnable
 * from the handler cancels any pending run. Each run counts an attempt, calls attempt(), and then
 * calls onFinished, schedules a retry, or calls onGiveUp, depending on the outcome. The try count
 * and the current delay are state shared between runs.
 */
package net.nortavan.logbase;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.NonNull;

public final class RetryableExecution<T> {

    private static final String TAG = RetryableExecution.class.getSimpleName();
    public final static long DEFAULT_INITIAL_RETRY_DELAY = TimeUnit.SECONDS.toMillis(2);
    public final static int DEFAULT_MAX_RETRY = 8;

    private final RichHandler handler;
    private final RetryableTask<T> task;
    /**
     * Counts every run, the first one included, not just the retries.
     */
    private final AtomicInteger tries = new AtomicInteger(0);
    private final int maxRetry;
    /**
     * Not final because it doubles after each scheduled retry.
     */
    private long retryDelay;
    private final Runnable runnable;

    public Runnable getRunnable() {
        return runnable;
    }

    RetryableExecution(@NonNull final RichHandler handler, @NonNull final RetryableTask<T> task, int maxRetry, long initialRetryDelay) {

        if (handler == null) {
            throw new NullPointerException("handler");
        }
        if (task == null) {
            throw new NullPointerException("task");
        }

        this.task = task;
        this.handler = handler;
        this.maxRetry = maxRetry;
        this.retryDelay = initialRetryDelay;
        this.runnable = new Runnable() {

            @Override
            public void run() {
                // The count rises before attempt() so that scheduleRetry compares the count that
                // includes the run that just failed.
                tries.incrementAndGet();
                try {
                    T result = task.attempt(handler);
                    callOnFinished(result, task);
                } catch (RetryableException e) {
                    scheduleRetry(e);
                } catch (UnrecoverableException e) {
                    callOnGiveUp(e, task);
                } catch (TaskException e) {
                    Logger.lib.e(TAG, "Unexpected TaskException", e);
                    // A TaskException of any other subtype is treated like an unrecoverable
                    // failure.
                    callOnGiveUp(e, task);
                } catch (RuntimeException e) {
                    Logger.lib.i(TAG, "Exception occurred during attempt()", e);
                    // An unchecked exception from attempt() is retried like a RetryableException.
                    scheduleRetry(e);
                }
            }
        };
    }

    RetryableExecution(@NonNull final RichHandler handler, @NonNull final RetryableTask<T> task) {
        this(handler, task, DEFAULT_MAX_RETRY, DEFAULT_INITIAL_RETRY_DELAY);

        if (handler == null) {
            throw new NullPointerException("handler");
        }

        if (task == null) {
            throw new NullPointerException("task");
        }
    }

    /**
     * Any exception thrown by the onGiveUp hook is logged and swallowed, so it cannot escape into
     * the handler loop.
     */
    private static <T> void callOnGiveUp(Exception e, @NonNull RetryableTask<T> task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        try {
            Logger.lib.i(TAG, "Give up", e);
            task.onGiveUp(e);
        } catch (RuntimeException e2) {
            Logger.lib.e(TAG, e2);
        }
    }

    private static <T> void callOnFinished(T result, @NonNull RetryableTask<T> task) {
        if (task == null) {
            throw new NullPointerException("task");
        }

        try {
            task.onFinished(result);
            Logger.lib.d(TAG, task.getName() + " finished");
        } catch (RuntimeException e) {
            Logger.lib.e("Failed to call onFinished()", e);
        }
    }

    boolean start() {
        return this.handler.post(runnable);
    }

    boolean startDelayed(long delay) {
        return this.handler.postDelayed(runnable, delay);
    }

    private void scheduleRetry(Exception e) {

        // With maxRetry 8, runs 1 to 8 each schedule a retry; when the 9th run fails, tries is 9
        // and greater than 8, so the task gives up. That allows maxRetry + 1 runs in total. With
        // maxRetry 0, the first failure gives up.
        if (this.tries.get() > maxRetry) {
            Logger.lib.w(TAG, task.getName() + " was tried " + this.tries.get() + " times. Retry stopped.");
            callOnGiveUp(e, task);
        } else {
            Logger.lib.d(TAG, "Retry " + task.getName() + " in " + this.retryDelay + " msec");
            handler.postDelayed(runnable, retryDelay);
            // The delay doubles after each post, so the default retries wait 2000, 4000, 8000 ms
            // and so on, up to 256000 ms before the 8th retry.
            retryDelay = nextDelay(retryDelay);
        }
    }

    private long nextDelay(long currentDelay) {
        return currentDelay * 2;
    }
}
