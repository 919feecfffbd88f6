/*
 * Converts a DeviceId to the string version:platform:environment:token and back, for intent extras
 * and task bundles.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

class DeviceIdSerializer {

    private static final String TAG = "DeviceIdSerializer";

    private static final String VERSION = "1";

    private static final String SEP = ":";

    /**
     * An empty environment field stands for a null environment in both directions.
     */
    private static final String NULL_STRING = "";

    @NonNull
    String serialize(DeviceId deviceId) {
        LBEnvironment environment = deviceId.environment();

        StringBuilder builder = new StringBuilder();
        // For example, an Android ID with no environment and token abc:def becomes
        // 1:Android::abc:def.
        builder.append(VERSION)
                .append(SEP)
                .append(deviceId.platform().name())
                .append(SEP)
                .append((environment == null) ? NULL_STRING : environment.name())
                .append(SEP)
                .append(deviceId.token());

        return builder.toString();
    }

    DeviceId parse(String serialized) {
        DeviceId deviceId = null;

        // The limit of 4 keeps colons inside the token, so 1:Android::abc:def splits into 1,
        // Android, an empty field and abc:def. serialized must be non-null, because the try block
        // below starts only after the split.
        String[] ary = serialized.split(SEP, 4);

        // Strings with fewer than four parts return null.
        if (ary.length == 4) {
            try {
                if (VERSION.equals(ary[0])) {
                    // valueOf throws IllegalArgumentException for an unknown platform or
                    // environment name, and only NullPointerException is caught below.
                    DeviceIdPlatform platform = DeviceIdPlatform.valueOf(ary[1]);
                    LBEnvironment environment = (NULL_STRING.equals(ary[2]) ? null : LBEnvironment.valueOf(ary[2]));
                    String token = ary[3];

                    deviceId = DeviceId.create(platform, token, environment);
                } else {
                    // A version other than 1 is logged and parse returns null.
                    Logger.lib.e(TAG, "Unknown version: " + serialized);
                }
            } catch (NullPointerException e) {
                Logger.lib.w(TAG, "NPE on parse()", e);
            }
        }

        return deviceId;
    }
}
