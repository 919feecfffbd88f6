package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.StandInRewardedVideoAd;

/**
 * Stand-in for Google Mobile Ads; no ad network is reached. Every load answers through its
 * listener on the main looper, never inside the call: it fills unless noFill is set.
 */
public class MobileAds {
    /** Error code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** When true, every load fails with ERROR_CODE_NO_FILL. */
    public static volatile boolean noFill;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new StandInRewardedVideoAd();
    }

    /** Posts the load's answer: loaded runs when an ad filled, failed with the error code otherwise. */
    public static void answerLoad(final Runnable loaded, final FailureCallback failed) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    failed.onFailed(ERROR_CODE_NO_FILL);
                } else {
                    loaded.run();
                }
            }
        });
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public interface FailureCallback {
        void onFailed(int errorCode);
    }
}
