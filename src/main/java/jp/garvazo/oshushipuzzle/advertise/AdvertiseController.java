/*
 * Single shared owner of every ad object. createActivity builds the banner, the interstitial and
 * three rewarded-video ads, one per type, each with its own unit id from resources; the show and
 * lifecycle methods then delegate to them. createActivity must run first, since every other method
 * dereferences those fields.
 */
package jp.garvazo.oshushipuzzle.advertise;

import android.app.Activity;

import jp.garvazo.oshushipuzzle.R;

public class AdvertiseController {

    private static AdvertiseController instance;

    private BannerAdx mBannerAdx;
    private InterstitialAdx mInterstitialAdx;
    private RewardedVideoMaio mRewardedVideoMaioHint;
    private RewardedVideoMaio mRewardedVideoMaioGacha;
    private RewardedVideoMaio mRewardedVideoMaioStamina;

    /**
     * Creates the instance on the first call and returns that same one afterward.
     */
    public static AdvertiseController getInstance() {
        if (instance == null) {
            instance = new AdvertiseController();
        }
        return instance;
    }
    private AdvertiseController() {

    }

    public void createActivity(Activity activity, IRewardedVideo iRewardedVideo) {

        // The banner is only constructed here; its constructor starts the load and it shows itself
        // once loaded, so no show call exists for it.
        mBannerAdx = new BannerAdx(activity);
        mInterstitialAdx = new InterstitialAdx(activity);
        mRewardedVideoMaioHint = new RewardedVideoMaio(activity, RewardedVideoType.hint, activity.getString(R.string.adx_rewarded_video_unit_id_hint), iRewardedVideo);
        mRewardedVideoMaioGacha = new RewardedVideoMaio(activity, RewardedVideoType.gacha, activity.getString(R.string.adx_rewarded_video_unit_id_gacha), iRewardedVideo);
        mRewardedVideoMaioStamina = new RewardedVideoMaio(activity, RewardedVideoType.stamina, activity.getString(R.string.adx_rewarded_video_unit_id_stamina), iRewardedVideo);
    }

    public void showInterstitial() {
        mInterstitialAdx.show();
    }
    public void showRewardedVideoHint() {
        mRewardedVideoMaioHint.show();
    }
    public void showRewardedVideoGacha() {
        mRewardedVideoMaioGacha.show();
    }
    public void showRewardedVideoStamina() {
        mRewardedVideoMaioStamina.show();
    }

    /**
     * Only the rewarded videos get lifecycle calls; the banner and interstitial hooks are not
     * called from here.
     */
    public void pauseActivity() {
        mRewardedVideoMaioHint.onPause();
        mRewardedVideoMaioGacha.onPause();
        mRewardedVideoMaioStamina.onPause();
    }
    public void resumeActivity() {
        mRewardedVideoMaioHint.onResume();
        mRewardedVideoMaioGacha.onResume();
        mRewardedVideoMaioStamina.onResume();
    }
    public void destroyActivity() {
        mRewardedVideoMaioHint.onDestroy();
        mRewardedVideoMaioGacha.onDestroy();
        mRewardedVideoMaioStamina.onDestroy();
    }
}
