/*
 * Runs the game activity on the Cocos2d-x base: onCreate keeps the screen on, sets up event
 * logging and builds the ad controller, and later lifecycle events are forwarded to that
 * controller. Static methods let callers without an activity reference show ads, log events and
 * open a share chooser through the stored instance. Ad results arrive through the IRewardedVideo
 * callbacks, and each forwards to the native method for the same outcome (reward, failed load or
 * close) and the same type (hint, gacha or stamina).
 */
package jp.garvazo.oshushipuzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.view.WindowManager;

import jp.garvazo.oshushipuzzle.advertise.AdvertiseController;
import jp.garvazo.oshushipuzzle.advertise.IRewardedVideo;

import net.nortavan.logbase.EventParams;
import net.nortavan.logbase.init.LogBaseInitializer;
import net.nortavan.logbase.init.LogBaseServices;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity implements IRewardedVideo {

    /**
     * Native entry points, one per callback; the interface methods below only forward to them.
     */
    public static native void rewardedVideoHint();
    public static native void noLoadVideoHint();
    public static native void closedVideoHint();
    public static native void rewardedVideoGacha();
    public static native void noLoadVideoGacha();
    public static native void closedVideoGacha();
    public static native void rewardedVideoStamina();
    public static native void noLoadVideoStamina();
    public static native void closedVideoStamina();

    /**
     * Set in onCreate and read by every static helper, so those helpers throw a
     * NullPointerException if called before the first onCreate; a later onCreate replaces it.
     */
    private static MainActivity myActivity;

    LogBaseServices logBaseServices;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //スクリーンの電源常時ONにする
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        myActivity = this;

        logBaseServices = LogBaseInitializer.initialize(this);

        // Passes this activity twice: once as the context for building ads and once as the
        // receiver of rewarded-video results.
        AdvertiseController.getInstance().createActivity(this, this);
    }

    public static void showAdInterstitial() {
        AdvertiseController.getInstance().showInterstitial();
    }
    public static void showAdRewardedVideoHint() {
        AdvertiseController.getInstance().showRewardedVideoHint();
    }
    public static void showAdRewardedVideoGacha() {
        AdvertiseController.getInstance().showRewardedVideoGacha();
    }
    public static void showAdRewardedVideoStamina() {
        AdvertiseController.getInstance().showRewardedVideoStamina();
    }

    public static void sendLogBase(String event) {
        myActivity.logBaseServices.logEvent(event);
    }
    /**
     * Each overload wraps its int pairs in a fresh EventParams; with two pairs both go into the
     * same params object before one logEvent call.
     */
    public static void sendLogBase(String event, String key, int value) {
        EventParams params = new EventParams();
        params.putInt(key, value);
        myActivity.logBaseServices.logEvent(event, params);
    }
    public static void sendLogBase(String event, String key1, int value1, String key2, int value2) {
        EventParams params = new EventParams();
        params.putInt(key1, value1);
        params.putInt(key2, value2);
        myActivity.logBaseServices.logEvent(event, params);
    }

    @Override
    public void rewardedHint() {
        rewardedVideoHint();
    }
    @Override
    public void noLoadHint() {
        noLoadVideoHint();
    }
    @Override
    public void closedHint() {
        closedVideoHint();
    }
    @Override
    public void rewardedGacha() {
        rewardedVideoGacha();
    }
    @Override
    public void noLoadGacha() {
        noLoadVideoGacha();
    }
    @Override
    public void closedGacha() {
        closedVideoGacha();
    }
    @Override
    public void rewardedStamina() {
        rewardedVideoStamina();
    }
    @Override
    public void noLoadStamina() {
        noLoadVideoStamina();
    }
    @Override
    public void closedStamina() {
        closedVideoStamina();
    }

    public static void shareApp() {
        // Builds a plain-text share intent from the stored activity and opens the system chooser
        // with the given title.
        ShareCompat.IntentBuilder.from(myActivity)
            .setChooserTitle("シェアするアプリを選択")
            .setSubject("おしゅしだよ！ぱずるやりゅよ！")
            .setType("text/plain")
            .setText("おしゅしがパズルゲームで登場！いきゅよ！. [Android: https://android-app.example/puzzle ][iOS: https://ios-app.example/puzzle ]")
            .startChooser();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents delivered to the already running activity are passed on so the push logger sees
        // them too.
        logBaseServices.logPush().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdvertiseController.getInstance().pauseActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdvertiseController.getInstance().resumeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdvertiseController.getInstance().destroyActivity();
    }
}
