package jp.maio.sdk.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maio video-ad SDK; no ad network is reached. After init every zone can show
 * unless noFill is set, and showing a zone plays a whole video: open, started, finished (not
 * skipped) and closed are posted to the main looper for that zone.
 */
public final class MaioAds {
    /** A played video's length in seconds. */
    private static final int VIDEO_SECONDS = 15;

    /** When true, no zone has an ad to show. */
    public static volatile boolean noFill;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static MaioAdsListener listener;
    private static boolean testMode;

    private MaioAds() {
    }

    public static void setAdTestMode(boolean adTestMode) {
        testMode = adTestMode;
    }

    public static void init(Activity activity, String mediaId, MaioAdsListener maioAdsListener) {
        listener = maioAdsListener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitialized();
            }
        });
    }

    public static boolean canShow(String zoneId) {
        return listener != null && !noFill;
    }

    public static void show(final String zoneId) {
        if (!canShow(zoneId)) {
            if (listener != null) {
                listener.onFailed(FailNotificationReason.AD_STOCK_OUT, zoneId);
            }
            return;
        }
        System.out.println("[maio] zone " + zoneId + " plays" + (testMode ? " a test ad" : ""));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onOpenAd(zoneId);
                listener.onStartedAd(zoneId);
                listener.onFinishedAd(VIDEO_SECONDS, false, VIDEO_SECONDS, zoneId);
                listener.onClosedAd(zoneId);
            }
        });
    }
}
