package net.nortavan.logpush;

/**
 * Receives a message on the main thread when the push token could not be obtained.
 */
public interface OnErrorTokenListener {
    void onErrorToken(String message);
}
