package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: ad events, each empty unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
