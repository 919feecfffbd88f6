/*
 * Holds one process-wide Handlers instance, started when this class first initializes.
 */
package net.nortavan.logbase;

public final class GlobalHandlers {

    public static final Handlers handlers = new Handlers();

    static {
        handlers.start();
    }
}
