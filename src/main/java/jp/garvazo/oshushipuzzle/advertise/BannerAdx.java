/*
 * Banner ad built on the Google Mobile Ads publisher view. getView creates the view once, sets the
 * banner size and unit id, starts a load request with the test devices, and shows the popup when
 * the load completes.
 */
package jp.garvazo.oshushipuzzle.advertise;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

import jp.garvazo.oshushipuzzle.R;

public class BannerAdx extends AdvertiseBanner {
    /**
     * Left without an initializer; getView sets it during the superclass constructor, and an
     * initializer here would reset it to null after that call returns.
     */
    private PublisherAdView mPublisherAdView;
    private PublisherAdRequest.Builder mAdRequestBuilder;

    BannerAdx(Activity activity) {
        super(activity);
    }

    @Override
    protected View getView() {
        if (mPublisherAdView != null) {
            return mPublisherAdView;
        }

        mPublisherAdView = new PublisherAdView(activity);
        mPublisherAdView.setAdSizes(AdSize.BANNER);
        mPublisherAdView.setAdUnitId(activity.getString(R.string.adx_banner_unit_id));
        mPublisherAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The popup is shown through AdvertiseBanner.show only after a load succeeds, so nothing
        // appears while the ad is empty.
        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            // Code to be executed when an ad finishes loading
                BannerAdx.super.show();
            }
        });

        mAdRequestBuilder = new PublisherAdRequest.Builder();
        List<String> testDevices = AdvertiseUtil.getTestDevices();
        for (String testDevice : testDevices) {
            mAdRequestBuilder.addTestDevice(testDevice);
        }
        mPublisherAdView.loadAd(mAdRequestBuilder.build());

        return mPublisherAdView;
    }

    @Override
    public void onPause() {
    }
    @Override
    public void onResume() {
    }
    @Override
    public void onDestroy() {
    }
}
