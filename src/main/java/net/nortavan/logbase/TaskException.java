/*
 * Checked base type carrying a message and a cause.
 */
package net.nortavan.logbase;

public abstract class TaskException extends Exception {
    TaskException(String message, Throwable e) {
        super(message, e);
    }
}
