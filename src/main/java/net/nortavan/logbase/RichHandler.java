/*
 * Extends Android's Handler with periodic posting and with posting of RetryableTasks wrapped in
 * RetryableExecution. The periodic and retryable helpers return the object actually posted, or
 * null when the post is refused. A caller needs that object to cancel the work later, through
 * removeCallbacks or removeRetryableExecutions.
 */
package net.nortavan.logbase;

import android.os.Handler;
import android.os.Looper;

import lombok.NonNull;

public class RichHandler extends Handler {

    RichHandler(Looper looper) {
        super(looper);
    }

    Runnable createPeriodicRunnable(@NonNull final Runnable runnable, final long every) {
        if (runnable == null) {
            throw new NullPointerException("runnable");
        }

        return new Runnable() {

            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // The repost sits in finally, so the schedule continues even when the wrapped
                    // runnable throws; the exception still propagates from this run.
                    postDelayed(this, every);
                }
            }
        };
    }

    public Runnable postPeriodically(@NonNull final Runnable runnable, long every, long initialDelay) {
        if (runnable == null) {
            throw new NullPointerException("runnable");
        }

        // The wrapper, not the caller's runnable, is what sits in the queue, so only the returned
        // object can be passed to removeCallbacks to stop the cycle.
        Runnable r = createPeriodicRunnable(runnable, every);
        boolean succeed = this.postDelayed(r, initialDelay);
        // Handler.postDelayed returns false when the looper is quitting; callers then get null
        // instead of a runnable that will never run.
        if (!succeed) {
            r = null;
        }

        return r;
    }

    Runnable postPeriodically(@NonNull Runnable runnable, long every) {
        if (runnable == null) {
            throw new NullPointerException("runnable");
        }

        return postPeriodically(runnable, every, 0L);
    }

    <T> RetryableExecution postRetryableTask(@NonNull RetryableTask<T> retryableTask, long initialDelay, int maxRetry, long initialRetryDelay) {
        if (retryableTask == null) {
            throw new NullPointerException("retryableTask");
        }

        RetryableExecution<T> retryableExecution = new RetryableExecution<>(this, retryableTask, maxRetry, initialRetryDelay);
        boolean succeed = retryableExecution.startDelayed(initialDelay);
        if (!succeed) {
            // A null return means the first run was never queued.
            retryableExecution = null;
        }

        return retryableExecution;
    }

    public <T> RetryableExecution postRetryableTask(RetryableTask<T> retryableTask, long initialDelay) {
        return this.postRetryableTask(retryableTask, initialDelay, RetryableExecution.DEFAULT_MAX_RETRY, RetryableExecution.DEFAULT_INITIAL_RETRY_DELAY);
    }

    public <T> RetryableExecution postRetryableTask(RetryableTask<T> retryableTask) {
        return this.postRetryableTask(retryableTask, 0L);
    }

    <T> RetryableExecution postDelayed(RetryableTask<T> retryableTask, long delay) {
        // maxRetry 0 gives a single run: after a failed first run, tries is 1 and greater than 0,
        // so onGiveUp is called with no retry.
        return postRetryableTask(retryableTask, delay, 0, 0L);
    }

    <T> RetryableExecution post(RetryableTask<T> retryableTask) {
        return postDelayed(retryableTask, 0L);
    }

    <T> void removeRetryableExecutions(@NonNull RetryableExecution<T> retryableExecution) {

        if (retryableExecution == null) {
            throw new NullPointerException("retryableExecution");
        }

        // This removes only the pending post of the shared runnable; a run that is already
        // executing is not interrupted.
        this.removeCallbacks(retryableExecution.getRunnable());
    }
}
