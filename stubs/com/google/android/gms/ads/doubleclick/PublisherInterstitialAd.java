/*
 * Unlike the Google Mobile Ads interstitial, show opens no screen: it prints a line and posts
 * onAdClosed without waiting for a user.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for Google Mobile Ads: a full-screen ad. Showing a loaded ad uses it up, and the ad
 * then closes.
 */
public class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private volatile boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        MobileAds.answerLoad(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                adListener.onAdLoaded();
            }
        }, new MobileAds.FailureCallback() {
            @Override
            public void onFailed(int errorCode) {
                adListener.onAdFailedToLoad(errorCode);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        System.out.println("[ads] interstitial " + adUnitId + " shown");
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdClosed();
            }
        });
    }
}
