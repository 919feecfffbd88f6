/*
 * Takes MainActivity through pause and resume, shows the stamina rewarded video, and then stops
 * and destroys the activity. GameNative must record only the reward callback and the close
 * callback, so the destroy at the end adds no calls.
 */
package jp.garvazo.oshushipuzzle;

import static org.junit.Assert.assertEquals;

import host.Host;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.GameNative;

/** Pause, resume and destroy reach the rewarded videos, which keep working after a resume. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void lifecycleReachesTheRewardedVideos() {
        ActivityController<MainActivity> app = Host.launch();
        app.pause().resume();
        MainActivity.showAdRewardedVideoStamina();
        Host.settle();
        app.pause().stop().destroy();

        assertEquals(Arrays.asList("rewardedVideoStamina", "closedVideoStamina"), GameNative.calls());
    }
}
