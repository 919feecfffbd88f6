/*
 * Unlike the Google Mobile Ads video, show plays nothing: one posted task fires opened, started,
 * completed, rewarded and closed, the unit id is ignored, and pause, resume and destroy do
 * nothing.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * Stand-in for Google Mobile Ads: a rewarded video that loads as MobileAds answers and, when
 * shown, plays to the end and grants its reward.
 */
public final class StandInRewardedVideoAd implements RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private volatile boolean loaded;

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(String adUnitId, PublisherAdRequest request) {
        MobileAds.answerLoad(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        }, new MobileAds.FailureCallback() {
            @Override
            public void onFailed(int errorCode) {
                listener.onRewardedVideoAdFailedToLoad(errorCode);
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void destroy(Context context) {
    }
}
