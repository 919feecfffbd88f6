/*
 * A retryable task that stores one tag with either a string value or a date value through the
 * database adapter. The name and the string value pass through TagValidator when the task is
 * constructed, so the validation outcome is settled before the task is posted. attempt() then
 * writes whichever value was supplied.
 */
package net.nortavan.logbase;

import java.util.Date;

import lombok.NonNull;

final class SaveTagTask extends RetryableTask<Void> {

    private static final String TAG = SaveTagTask.class.getSimpleName();
    private final LPDbAdapter lpDbAdapter;
    private final String name;
    private final String stringValue;
    private final Date dateTimeValue;

    SaveTagTask(@NonNull LPDbAdapter lpDbAdapter, @NonNull String name, @NonNull String stringValue) {
        if (lpDbAdapter == null) {
            throw new NullPointerException("lpDbAdapter");
        }

        if (name == null) {
            throw new NullPointerException("name");
        }

        if (stringValue == null) {
            throw new NullPointerException("stringValue");
        }

        this.lpDbAdapter = lpDbAdapter;
        // The stored name is the string taken from the validation result, not necessarily the raw
        // argument.
        this.name = TagValidator.validateName(name).getStringOrThrowException();
        this.stringValue = TagValidator.validateValue(stringValue).getStringOrThrowException();
        // Exactly one of stringValue and dateTimeValue is non-null. attempt() relies on this to
        // choose the addTag overload.
        this.dateTimeValue = null;
    }


    SaveTagTask(@NonNull LPDbAdapter lpDbAdapter, @NonNull String name, @NonNull Date dateTimeValue) {
        if (lpDbAdapter == null) {
            throw new NullPointerException("lpDbAdapter");
        }

        if (name == null) {
            throw new NullPointerException("name");
        }

        if (dateTimeValue == null) {
            throw new NullPointerException("dateTimeValue");
        }

        this.lpDbAdapter = lpDbAdapter;
        this.name = TagValidator.validateName(name).getStringOrThrowException();
        this.stringValue = null;
        // A date value goes through no validator; only the name is checked.
        this.dateTimeValue = dateTimeValue;
    }

    @Override
    public String getName() {
        return "SaveTagTask";
    }

    @Override
    public Void attempt(RichHandler handler) {

        // A non-null stringValue marks the string form; otherwise the date stored by the second
        // constructor is written.
        if (this.stringValue != null) {
            this.lpDbAdapter.addTag(this.name, this.stringValue);
        } else {
            this.lpDbAdapter.addTag(this.name, this.dateTimeValue);
        }

        return null;
    }
}
