package net.nortavan.logpush;

import android.content.Intent;

import java.util.Date;

/**
 * Public entry point, obtained from LogPushManager. Before initialization getLogPush returns an
 * instance whose getToken is always null and whose onNewIntent only logs a warning.
 */
public interface LogPush {

    /**
     * (Deprecated)
     * Add a String tag.
     * @param name  tag's name
     * @param value tag's value
     * @return this instance
     */
    @Deprecated
    LogPush setTag(String name, String value);

    /**
     * (Deprecated)
     * Add a long tag.
     * @param name  tag's name
     * @param value tag's value
     * @return this instance
     */
    @Deprecated
    LogPush setTag(String name, long value);

    /**
     * (Deprecated)
     * Add a double tag.
     * @param name  tag's name
     * @param value tag's value
     * @return this instance
     */
    @Deprecated
    LogPush setTag(String name, double value);

    /**
     * (Deprecated)
     * Add a Date tag.
     * @param name  tag's name
     * @param value tag's value
     * @return this instance
     */
    @Deprecated
    LogPush setTag(String name, Date value);

    /**
     * (Deprecated)
     * Set the device's current time as a tag.
     * @param name  tag's name
     * @return this instance
     */
    @Deprecated
    LogPush setTagWithCurrentTime(String name);

    /**
     * (Deprecated)
     * Add tags for device metadata.
     * @return this instance
     */
    @Deprecated
    LogPush setDeviceTags();

    /**
     * (Deprecated)
     * Add a tag by name only.
     * @param name  tag's name
     * @return this instance
     */
    @Deprecated
    LogPush setTag(String name);

    /**
     * (Deprecated)
     * Delete the tag.
     * @param name  tag's name
     * @return this instance
     */
    @Deprecated
    LogPush deleteTag(String name);

    /**
     * (Deprecated)
     * Send all tags to the server.
     * @return this instance
     */
    @Deprecated
    LogPush flush();

    /**
     * The launcher activity should forward {@code onNewIntent()} to LogPush.
     * @param intent intent received by onNewIntent.
     */
    void onNewIntent(Intent intent);

    /**
     * @return the push token, or null if there is none
     */
    String getToken();
}
