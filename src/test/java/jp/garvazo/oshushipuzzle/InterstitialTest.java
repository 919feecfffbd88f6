/*
 * Checks the interstitial ad cycle through the private state of the ad object that
 * AdvertiseController holds. A loaded ad is shown and is loaded again after it closes. Then loads
 * are made to fail until the controller starts a timed wait on one of its own threads. The test
 * interrupts that wait and checks that the ad loads again with the failure count back at zero.
 */
package jp.garvazo.oshushipuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import host.Fields;
import host.Host;
import java.util.Map;
import jp.garvazo.oshushipuzzle.advertise.AdvertiseController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** showAdInterstitial shows a loaded ad, reloads after close and retries failed loads. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void showsLoadedAdAndRetriesFailedLoads() {
        Host.launch();
        // The ad wrapper and its counters are private, so they are read through Fields.
        Object adx = Fields.get(AdvertiseController.getInstance(), "mInterstitialAdx");
        PublisherInterstitialAd ad = Fields.get(adx, "mInterstitialAd");
        assertTrue(ad.isLoaded());

        MainActivity.showAdInterstitial();
        assertFalse("shown", ad.isLoaded());
        // The settle lets the shown ad close and the next load run.
        Host.settle();
        assertTrue("the next one is loaded after close", ad.isLoaded());

        MobileAds.noFill = true;
        MainActivity.showAdInterstitial();
        // With noFill set, the following loads fail; the test waits until a thread inside
        // InterstitialAdx is in a timed wait before it checks the count.
        Host.await("the delayed retry", () -> waitingThread() != null);
        assertEquals("failures 1 and 2 reload at once, the 3rd waits", 3, (int) Fields.<Integer>get(adx, "mConnectFailCount"));
        assertFalse(ad.isLoaded());

        MobileAds.noFill = false;
        // Interrupting the waiting thread cuts the wait short, so the reload happens without ten
        // seconds of real time passing.
        waitingThread().interrupt();
        Host.await("the reload after the wait", ad::isLoaded);
        assertEquals("the wait resets the count", 0, (int) Fields.<Integer>get(adx, "mConnectFailCount"));
    }

    /** The thread that waits before the retry. */
    private static Thread waitingThread() {
        // Scans the stack of every live thread and returns the first one in TIMED_WAITING that has
        // a frame in InterstitialAdx, or null if there is none.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("jp.garvazo.oshushipuzzle.advertise.InterstitialAdx")
                        && thread.getKey().getState() == Thread.State.TIMED_WAITING) {
                    return thread.getKey();
                }
            }
        }
        return null;
    }
}
