/*
 * Unlike the Google Mobile Ads banner, which fetches a real ad, this stub is a TextView whose
 * filled load shows a grey box labelled AD and the unit id.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for Google Mobile Ads: a banner view. A filled load shows a plain labelled box of the
 * banner's size.
 */
public class PublisherAdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public PublisherAdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
        setTextColor(Color.WHITE);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSize = adSizes[0];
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
                float density = getResources().getDisplayMetrics().density;
                setWidth((int) (adSize.getWidth() * density));
                setHeight((int) (adSize.getHeight() * density));
                setText("AD " + adUnitId);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, new MobileAds.FailureCallback() {
            @Override
            public void onFailed(int errorCode) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }
}
