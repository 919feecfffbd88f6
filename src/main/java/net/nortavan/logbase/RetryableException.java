package net.nortavan.logbase;

/**
 * A task that throws this exception will be retried by the framework.
 */
public class RetryableException extends TaskException {
    public RetryableException(String reason, Throwable cause) {
        super(reason, cause);
    }

    public RetryableException(String reason) {
        this(reason, null);
    }

    /**
     * Either reason or cause may be null; the one-argument constructors pass null for the other.
     */
    public RetryableException(Throwable cause) {
        this(null, cause);
    }
}
