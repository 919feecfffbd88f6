/*
 * Subtype of TaskException whose constructors pass null to the base for an omitted message or
 * cause.
 */
package net.nortavan.logbase;

class UnrecoverableException extends TaskException {
    UnrecoverableException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    UnrecoverableException(String detailMessage) {
        super(detailMessage, null);
    }

    UnrecoverableException(Throwable throwable) {
        super(null, throwable);
    }
}
