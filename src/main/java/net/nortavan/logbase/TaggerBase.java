/*
 * Implements Tagger's public setters in four steps: check for null, validate through TagValidator,
 * unwrap with getStringOrThrowException, then pass the result to one of three abstract hooks where
 * subclasses do the storage. Every other setter converts its argument and funnels into the String
 * or Date setTag, so validation lives in those two methods.
 */
package net.nortavan.logbase;

import android.os.Build;

import java.util.Date;

import lombok.NonNull;

abstract class TaggerBase implements Tagger {

    @Override
    public final void setTag(@NonNull final String name, @NonNull final String value) {
        if (name == null) throw new NullPointerException("name");
        if (value == null) throw new NullPointerException("value");

        final String verifiedName = TagValidator.validateName(name).getStringOrThrowException();
        // Only string values go through validateValue; Date values skip it.
        final String verifiedValue = TagValidator.validateValue(value).getStringOrThrowException();
        setVerifiedTag(verifiedName, verifiedValue);
    }

    @Override
    public final void setTag(@NonNull final String name, @NonNull final Date value) {
        if (name == null) throw new NullPointerException("name");
        if (value == null) throw new NullPointerException("value");

        final String verifiedName = TagValidator.validateName(name).getStringOrThrowException();
        setVerifiedTag(verifiedName, value);
    }

    @Override
    public final void setTag(String name) {
        // Sets the tag with an empty string value; an empty value passes validation because its
        // length does not exceed the limit.
        setTag(name, "");
    }

    @Override
    public final void setTag(String name, long value) {
        // Numbers are stored as text; for example, a double of 1e10 becomes 1.0E10.
        setTag(name, Long.toString(value));
    }

    @Override
    public final void setTag(String name, double value) {
        setTag(name, Double.toString(value));
    }

    @Override
    public final void setTagWithCurrentTime(String name) {
        setTag(name, new Date());
    }

    @Override
    public final void setDeviceTags() {
        // latest_launch_time is stored as a Date, and the other device tags as strings.
        setTagWithCurrentTime("latest_launch_time");
        setTag("OS", "Android");
        setTag("OS_version", Build.VERSION.RELEASE);
        setTag("language", DeviceInfo.getOsLanguage());
        setTag("timezone", DeviceInfo.getOsTimeZone());
        setTag("device_name", DeviceInfo.getDeviceName());
    }

    @Override
    public final void deleteTag(@NonNull final String name) {
        if (name == null) throw new NullPointerException("name");

        final String verifiedName = TagValidator.validateName(name).getStringOrThrowException();
        deleteVerifiedTag(verifiedName);
    }

    protected abstract void setVerifiedTag(String name, String value);

    protected abstract void setVerifiedTag(String name, Date value);

    protected abstract void deleteVerifiedTag(String name);

}
