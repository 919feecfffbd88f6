/*
 * Wraps one rewarded-video ad unit of the Google Mobile Ads SDK for a single reward type. The
 * constructor registers a listener, creates the request builder and starts the first load. After
 * that, each close of a shown ad triggers the next load, and load failures retry through
 * mConnectFailCount. show, the listener and the retry path all branch on mType, so the one
 * IRewardedVideo receives the hint, gacha or stamina variant of each rewarded, closed or
 * not-loaded event.
 */
package jp.garvazo.oshushipuzzle.advertise;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;

/**
 * リワード広告のADX実装
 */
public class RewardedVideoAdx extends Advertise {

    /**
     * 広告のロードが連続で失敗した場合に、失敗状態の解除までの時間
     */
    private static final long RECONNECT_WAIT_TIME = 1000 * 60;
    /**
     * 広告のロードに失敗しても、この連続失敗回数分まではリトライする
     * リトライ回数に達したら、一定時間ロードを停止し、リトライ回数は初期化される
     */
    private static final int CONNECT_FAIL_MAX = 3;

    private RewardedVideoAd mRewardedVideoAd;
    private PublisherAdRequest.Builder mAdRequestBuilder;
    private RewardedVideoType mType;
    private String mUnitId;
    private IRewardedVideo mIRewardedVideo;
    /**
     * Counts consecutive load failures. It is reset to 0 by a successful load and after the
     * reconnect wait.
     */
    private int mConnectFailCount;

    /**
     * コンストラクタ
     *
     * @param activity
     * @param type
     * @param unitId
     * @param inIRewardedVideo
     */
    RewardedVideoAdx(Activity activity, RewardedVideoType type, String unitId, IRewardedVideo inIRewardedVideo) {
        super(activity);
        mType = type;
        mUnitId = unitId;
        mIRewardedVideo = inIRewardedVideo;

        // 広告SDKのインスタンスを取得
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {
                // Routes the reward to the IRewardedVideo method that matches this instance's
                // type.
                switch (mType) {
                    case hint:
                        mIRewardedVideo.rewardedHint();
                        break;
                    case gacha:
                        mIRewardedVideo.rewardedGacha();
                        break;
                    case stamina:
                        mIRewardedVideo.rewardedStamina();
                        break;
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            // On close, _load runs before the caller is notified, so a replacement request is
            // already under way when the close callback runs.
            @Override
            public void onRewardedVideoAdClosed() {
                // 広告表示後に閉じたら、新しい広告をロード。
                _load();
                switch (mType) {
                    case hint:
                        mIRewardedVideo.closedHint();
                        break;
                    case gacha:
                        mIRewardedVideo.closedGacha();
                        break;
                    case stamina:
                        mIRewardedVideo.closedStamina();
                        break;
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.d("%%%%%" + mType.name() + "%%%%%", "onRewardedVideoAdFailedToLoad");
                // Trace with CONNECT_FAIL_MAX 3: failures one and two retry at once, and the third
                // starts the wait. A fourth failure that arrives before the reset matches neither
                // branch and starts nothing.
                mConnectFailCount++;
                if (mConnectFailCount < CONNECT_FAIL_MAX) {
                    // 失敗回数が最大失敗回数に達してなかったら、すぐにリトライ。
                    _load();
                } else if (mConnectFailCount == CONNECT_FAIL_MAX) {
                    // 失敗が連続したら、一定時間待って広告のロードを再開する。
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The wait is 1000 * 60 = 60,000 ms on its own thread, so the SDK
                                // callback thread is not blocked. _load is then called off the
                                // main thread, which is why _load posts to the UI thread.
                                Thread.sleep(RECONNECT_WAIT_TIME);
                            } catch (InterruptedException e) {
                            }
                            mConnectFailCount = 0;
                            _load();
                        }
                    }).start();
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d("%%%%%" + mType.name() + "%%%%%", "onRewardedVideoAdLoaded");
                // A success ends the failure streak, so the next failure counts from 1 again.
                mConnectFailCount = 0;
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });

        // 広告のリクエスト生成
        mAdRequestBuilder = new PublisherAdRequest.Builder();

        List<String> list = AdvertiseUtil.getTestDevices();
        for (String s : list) {
        }

        // 先に広告をロードしておく
        _load();
    }

    /**
     * 広告のロード
     */
    private void _load() {
        // The reconnect thread calls this off the main thread, so that case is posted with
        // runOnUiThread. On the main thread loadAd runs directly.
        Log.d("%%%%%" + mType.name() + "%%%%%", "_load");
        // ロードは常にメインスレッドで行う。
        if (Thread.currentThread().equals(activity.getMainLooper().getThread())) {
            mRewardedVideoAd.loadAd(mUnitId, mAdRequestBuilder.build());
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRewardedVideoAd.loadAd(mUnitId, mAdRequestBuilder.build());
                }
            });
        }
    }

    /**
     * runOnUiThread runs the block at once when already on the main thread and otherwise posts it
     * there. The isLoaded check then happens just before showing.
     */
    @Override
    public void show() {
        // 広告の表示はメインスレッドで行う。
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 必ずロードされているとは限らないので、ロードされているかどうかで処理を分ける。
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    // No ad is ready, so nothing is shown and the caller gets the not-loaded
                    // callback for this type.
                    switch (mType) {
                        case hint:
                            mIRewardedVideo.noLoadHint();
                            break;
                        case gacha:
                            mIRewardedVideo.noLoadGacha();
                            break;
                        case stamina:
                            mIRewardedVideo.noLoadStamina();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void hide() {

    }

    @Override
    public void onPause() {
        // The lifecycle calls forward the activity to the SDK instance so it can pause, resume or
        // release its resources.
        mRewardedVideoAd.pause(activity);
    }

    @Override
    public void onResume() {
        mRewardedVideoAd.resume(activity);
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(activity);
    }
}
