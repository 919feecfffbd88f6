/*
 * Static readers for the device product name, OS release, default time zone ID and default locale
 * language, each read at call time.
 */
package net.nortavan.logbase;

import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

final class DeviceInfo {

    public static String getDeviceName() {
        return Build.PRODUCT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getOsLanguage() {
        // Gives the language code only, without country, such as ja for a Japanese locale.
        return Locale.getDefault().getLanguage();
    }

}
