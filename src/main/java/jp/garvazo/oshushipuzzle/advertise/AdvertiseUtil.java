/*
 * Builds a new list of device ids on each call; the ad classes register every entry as a test
 * device on their request builders.
 */
package jp.garvazo.oshushipuzzle.advertise;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseUtil {
    public static List<String> getTestDevices() {
        List<String> testDevices = new ArrayList<>();
        testDevices.add("90A8339BD0FA71FDB910E6F29B9A4109");
        testDevices.add("A7FFF36A3626A60FAF3B284512252E9D");
        testDevices.add("85E0B9C9789F5FB8F4421175BC5A3E18");
        testDevices.add("8ACBF0FEE48D5F6BCF50B513AC44EC1A");
        return testDevices;
    }
}
