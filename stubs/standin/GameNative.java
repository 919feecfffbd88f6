package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.garvazo.oshushipuzzle.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the game's native side (C++, not in this project): a Robolectric shadow that takes
 * MainActivity's nine native callbacks, records each call and prints it.
 */
@Implements(MainActivity.class)
public class GameNative extends ShadowActivity {
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    /** The callbacks received so far, in order. */
    public static List<String> calls() {
        synchronized (CALLS) {
            return new ArrayList<>(CALLS);
        }
    }

    /**
     * Each callback only records and prints its name; none of the native game's work runs.
     */
    private static void receive(String callback) {
        CALLS.add(callback);
        System.out.println("[game] " + callback);
    }

    @Implementation
    protected static void rewardedVideoHint() {
        receive("rewardedVideoHint");
    }

    @Implementation
    protected static void noLoadVideoHint() {
        receive("noLoadVideoHint");
    }

    @Implementation
    protected static void closedVideoHint() {
        receive("closedVideoHint");
    }

    @Implementation
    protected static void rewardedVideoGacha() {
        receive("rewardedVideoGacha");
    }

    @Implementation
    protected static void noLoadVideoGacha() {
        receive("noLoadVideoGacha");
    }

    @Implementation
    protected static void closedVideoGacha() {
        receive("closedVideoGacha");
    }

    @Implementation
    protected static void rewardedVideoStamina() {
        receive("rewardedVideoStamina");
    }

    @Implementation
    protected static void noLoadVideoStamina() {
        receive("noLoadVideoStamina");
    }

    @Implementation
    protected static void closedVideoStamina() {
        receive("closedVideoStamina");
    }
}
