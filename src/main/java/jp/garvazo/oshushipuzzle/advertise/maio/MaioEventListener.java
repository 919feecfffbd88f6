/*
 * Receives maio SDK events for all zones and routes finished and closed ads to the IMaioEvent
 * registered for that zone through addZone. The other events are ignored.
 */
package jp.garvazo.oshushipuzzle.advertise.maio;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.MaioAdsListener;

public class MaioEventListener extends MaioAdsListener {

    /**
     * Holds one callback per zone ID; HashMap.put lets a later addZone replace an earlier one.
     */
    Map<String, IMaioEvent> mCallbackMap = new HashMap<String, IMaioEvent>();

    public void addZone(String zoneId, IMaioEvent callback) {
        mCallbackMap.put(zoneId, callback);
    }

    @Override
    public void onInitialized() {}

    @Override
    public void onChangedCanShow(String zoneId, boolean newValue) {}

    @Override
    public void onOpenAd(String zoneId) {}

    @Override
    public void onStartedAd(String zoneId) {}

    @Override
    public void onFinishedAd(int playtime, boolean skipped, int duration, String zoneId) {
        Log.w("#####", "onFinishedAd: " + zoneId);
        // The reward fires for every finished ad, whatever the playtime or skipped flag.
        mCallbackMap.get(zoneId).onRewarded();
    }

    @Override
    public void onClosedAd(String zoneId) {
        Log.w("#####", "onClosedAd: " + zoneId);
        mCallbackMap.get(zoneId).onClosed();
    }

    @Override
    public void onClickedAd(String zoneId) {}

    @Override
    public void onFailed(FailNotificationReason failNotificationReason, String zoneId) {}

}
