/*
 * Full-screen ad that keeps one ad loaded ahead of time. The constructor registers a listener,
 * builds a request with the test devices and starts the first load. The listener reloads after
 * each close and retries failures, and show displays only an ad that has finished loading.
 */
package jp.garvazo.oshushipuzzle.advertise;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

import jp.garvazo.oshushipuzzle.R;

public class InterstitialAdx extends Advertise {
    private PublisherInterstitialAd mInterstitialAd;
    private PublisherAdRequest.Builder mAdRequestBuilder;

    /**
     * Counts consecutive load failures. A load or the delayed retry resets it to 0.
     */
    private int mConnectFailCount;
    /**
     * With a limit of 3, the first two failures retry at once and the third waits before retrying.
     */
    private static final int CONNECT_FAIL_MAX = 3; //インタースティシャル連続取得失敗許容数
    private static final long RECONNECT_WAIT_TIME = 60 * 1000; //インタースティシャル取得リトライ時間(ミリ秒)
    InterstitialAdx(Activity activity) {
        super(activity);

        mInterstitialAd = new PublisherInterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getString(R.string.adx_interstitial_unit_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mConnectFailCount++;
                // Example: failures 1 and 2 reload immediately; failure 3 starts a thread that
                // sleeps 60 seconds, resets the count to 0 and loads again, so the cycle restarts
                // with three fresh tries.
                if (mConnectFailCount < CONNECT_FAIL_MAX) {
                    _load();
                } else if (mConnectFailCount == CONNECT_FAIL_MAX) {
                    //失敗が続いたら待ってからリトライする
                    new Thread( new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The sleep runs on its own thread so the listener's thread stays
                                // free; an interrupt only ends the wait early, and the retry still
                                // runs.
                                Thread.sleep(RECONNECT_WAIT_TIME);
                            } catch (InterruptedException e) {}

                            mConnectFailCount = 0;
                            // Called from this background thread, _load posts the request to the
                            // UI thread.
                            _load();
                        }
                    } ).start();
                }
            }

            @Override
            public void onAdLoaded() {
                mConnectFailCount = 0;
            }

            // Loading after each close prepares the next ad, so a later show has something to
            // display.
            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                _load();
            }
        });

        // Create an ad request.
        mAdRequestBuilder = new PublisherAdRequest.Builder();
        List<String> testDevices = AdvertiseUtil.getTestDevices();
        for (String testDevice : testDevices) {
            mAdRequestBuilder.addTestDevice(testDevice);
        }
        // Begin loading your interstitial.
        _load();
    }

    /**
     * Calls loadAd directly when already on the main thread and otherwise posts it there, so the
     * listener and the retry thread can both call it.
     */
    private void _load() {
        //ロードは必ずUIスレッドで行う
        if(Thread.currentThread().equals(activity.getMainLooper().getThread())){
            mInterstitialAd.loadAd(mAdRequestBuilder.build());
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.loadAd(mAdRequestBuilder.build());
                }
            });
        }
    }
    @Override
    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no ad has loaded yet the call does nothing, and no load is started here.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
    @Override
    public void hide() {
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
