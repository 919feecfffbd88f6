/*
 * Launches MainActivity against the AnalyticsServer and checks what its start set up. It checks
 * the keep-screen-on flag and the SDK services, and waits for three server requests. It then reads
 * private fields of AdvertiseController to check the banner, the preloaded interstitial and the
 * rewarded video callbacks.
 */
package jp.garvazo.oshushipuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import host.Fields;
import host.Host;
import java.util.Map;
import jp.garvazo.oshushipuzzle.advertise.AdvertiseController;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import standin.AnalyticsServer;

/** MainActivity's start runs through LogBaseInitializer and AdvertiseController. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startInitializesTheSdkAndTheAds() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        MainActivity activity = Host.launch().get();

        // FLAG_KEEP_SCREEN_ON must be set among the window's flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertNotNull(activity.logBaseServices.logPush());
        assertNotNull(activity.logBaseServices.logPop());
        // The three requests are awaited one by one, so the test passes whatever order the app
        // sends them in.
        Host.await("app_foreground uploaded", () -> server.requests().stream().anyMatch(
                r -> r.path.equals("/device/event") && r.body.contains("\"app_foreground\"")));
        Host.await("token sent", () -> server.requests().stream().anyMatch(r -> r.path.equals("/device")));
        Host.await("rules fetched", () -> server.requests().stream().anyMatch(r -> r.path.equals("/logpop/message_rules")));

        // The banner is expected to be the latest popup window the application has shown.
        assertTrue("banner shown", org.robolectric.Shadows.shadowOf(Host.app()).getLatestPopupWindow().isShowing());
        AdvertiseController ads = AdvertiseController.getInstance();
        PublisherInterstitialAd interstitial = Fields.get(Fields.get(ads, "mInterstitialAdx"), "mInterstitialAd");
        assertTrue("interstitial preloaded", interstitial.isLoaded());
        // The listener reached through the hint video holds a callback map with three entries, one
        // for each rewarded video zone.
        Object maioListener = Fields.get(Fields.get(ads, "mRewardedVideoMaioHint"), "msListener");
        assertEquals("three maio zones", 3, Fields.<Map<?, ?>>get(maioListener, "mCallbackMap").size());
    }
}
