package net.nortavan.logbase;

public abstract class RetryableTask<T> {

    /**
     * The name to identify this task.
     * @return The name of this task.
     */
    public abstract String getName();
    public abstract T attempt(RichHandler handler) throws TaskException;
    /**
     * Hooks called by RetryableExecution; both default to doing nothing.
     */
    public void onGiveUp(Throwable lastThrowable) {
    }
    public void onFinished(T result) {
    }
}
