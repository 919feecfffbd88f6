package net.nortavan.logpush;

/**
 * Receives the push token on the main thread once it is known.
 */
public interface OnGetTokenListener {
    void onGetToken(String token);
}
