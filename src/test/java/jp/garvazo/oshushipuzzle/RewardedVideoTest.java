/*
 * Shows each rewarded video type in turn and checks the exact order of GameNative calls: a reward
 * and a close for each type. It then sets MaioAds.noFill and expects one noLoad call for each
 * type.
 */
package jp.garvazo.oshushipuzzle;

import static org.junit.Assert.assertEquals;

import host.Host;
import java.util.Arrays;
import jp.maio.sdk.android.MaioAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.GameNative;

/** Each rewarded video plays its own maio zone and reports to the game; no ad gives noLoad. */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Test
    public void eachTypeReportsItsOwnCallbacks() {
        Host.launch();
        MainActivity.showAdRewardedVideoHint();
        // A settle after each show lets that video run to its close before the next one starts.
        Host.settle();
        MainActivity.showAdRewardedVideoGacha();
        Host.settle();
        MainActivity.showAdRewardedVideoStamina();
        Host.settle();
        MaioAds.noFill = true;
        // No settle follows these shows before the assertion, so each noLoad call must already be
        // recorded by the time its show call returns.
        MainActivity.showAdRewardedVideoHint();
        MainActivity.showAdRewardedVideoGacha();
        MainActivity.showAdRewardedVideoStamina();

        assertEquals(Arrays.asList(
                "rewardedVideoHint", "closedVideoHint",
                "rewardedVideoGacha", "closedVideoGacha",
                "rewardedVideoStamina", "closedVideoStamina",
                "noLoadVideoHint", "noLoadVideoGacha", "noLoadVideoStamina"), GameNative.calls());
    }
}
