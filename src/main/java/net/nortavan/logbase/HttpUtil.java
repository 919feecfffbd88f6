/*
 * Adds a fixed "X-LogBase-Revision" header to a connection before it is sent.
 */
package net.nortavan.logbase;

import java.net.HttpURLConnection;

public final class HttpUtil {

    private HttpUtil() {
    }

    public static void addRevisionHeader(HttpURLConnection connection) {
        connection.setRequestProperty("X-LogBase-Revision", "Android 3.1.0-6-gc87d7d8-dirty");
    }
}
