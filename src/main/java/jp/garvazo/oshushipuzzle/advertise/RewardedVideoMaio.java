/*
 * Wraps one maio zone as a rewarded-video ad for a single reward type. All instances share one
 * static MaioEventListener. The first constructor creates it and initializes the maio SDK with the
 * test-mode flag and media ID from string resources, and each instance then registers its zone
 * callback on it. show asks the SDK whether the zone can play; if it cannot, show reports not
 * loaded.
 */
package jp.garvazo.oshushipuzzle.advertise;

import android.app.Activity;

import jp.maio.sdk.android.MaioAds;
import jp.garvazo.oshushipuzzle.R;
import jp.garvazo.oshushipuzzle.advertise.maio.IMaioEvent;
import jp.garvazo.oshushipuzzle.advertise.maio.MaioEventListener;

/**
 * リワード広告のMaio実装
 */
public class RewardedVideoMaio extends Advertise {

    private RewardedVideoType mType;
    private IRewardedVideo mIRewardedVideo;
    private String mZoneId;
    /**
     * This listener is static, so MaioAds.init runs once per loaded class however many zones or
     * types are constructed.
     */
    private static MaioEventListener msListener;

    /**
     * コンストラクタ
     *
     * @param activity
     * @param type
     * @param zoneId
     * @param inIRewardedVideo
     */
    RewardedVideoMaio(Activity activity, RewardedVideoType type, String zoneId, IRewardedVideo inIRewardedVideo) {
        super(activity);
        mType = type;
        mZoneId = zoneId;
        mIRewardedVideo = inIRewardedVideo;

        if (msListener == null) {
            msListener = new MaioEventListener();
            // The is_debug string goes through Boolean.parseBoolean, so any value other than a
            // case-insensitive "true" leaves test mode off.
            MaioAds.setAdTestMode(Boolean.parseBoolean(activity.getString(R.string.is_debug)));
            MaioAds.init(activity, activity.getString(R.string.maio_media_id), msListener);
        }

        // The listener keeps one callback per zone, so registering the same zone ID again replaces
        // the earlier callback.
        msListener.addZone(mZoneId, new IMaioEvent() {
            @Override
            public void onRewarded() {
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
            public void onClosed() {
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
        });
    }

    @Override
    public void show() {
        // When the zone has no ad ready, the caller gets the not-loaded callback for this type
        // instead.
        if (MaioAds.canShow(mZoneId)) {
            MaioAds.show(mZoneId);
        } else {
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
