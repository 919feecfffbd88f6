/*
 * Static checks on tag input that return a ValidateResult. A value longer than
 * Limits.MAX_TAG_VALUE_CHARS is cut to that length with a warning rather than rejected. A name is
 * rejected as fatal when it is empty, longer than Limits.MAX_TAG_NAME_CHARS, or not fully matching
 * Limits.TAG_NAME_PATTERN. Null input throws NullPointerException naming the parameter.
 */
package net.nortavan.logbase;

import java.util.regex.Matcher;

import lombok.NonNull;

/**
 * Validation logic of tag
 */
final class TagValidator {

    private TagValidator() {
    }

    static ValidateResult validateValue(@NonNull String stringValue) {
        if (stringValue == null) throw new NullPointerException("stringValue");

        final ValidateResult result;
        if (stringValue.length() > Limits.MAX_TAG_VALUE_CHARS) {
            final String message = "Tag value exceeds the size limit (" + Limits.MAX_TAG_VALUE_CHARS +
                    " chars). Overflow chars are trimmed. Specified value: " + stringValue;
            // With a limit of N, a value of N+3 chars keeps its first N chars; the message quotes
            // the full original value.
            result = ValidateResult.warn(stringValue.substring(0, Limits.MAX_TAG_VALUE_CHARS), message);
        } else {
            result = ValidateResult.ok(stringValue);
        }
        return result;
    }

    static ValidateResult validateName(@NonNull String name) {
        if (name == null) throw new NullPointerException("name");

        final ValidateResult result;
        // The checks run in order, so a name that is both too long and has bad characters is
        // reported for its length.
        if (name.length() <= 0) {
            result = ValidateResult.fatal("Tag name must not be empty");
        } else if (name.length() > Limits.MAX_TAG_NAME_CHARS) {
            result = ValidateResult.fatal("Tag name exceeds the size limit (" + Limits.MAX_TAG_NAME_CHARS + " chars)");
        } else {
            final Matcher matcher = Limits.TAG_NAME_PATTERN.matcher(name);
            if (!matcher.matches()) {
                result = ValidateResult.fatal(
                        "Tag name contains invalid character(s). " +
                                "Valid characters are a-z, A-Z, 0-9 and _.");
            } else {
                result = ValidateResult.ok(name);
            }

        }
        return result;
    }

}
