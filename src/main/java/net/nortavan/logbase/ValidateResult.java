package net.nortavan.logbase;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Result of validation of a string
 */
@AllArgsConstructor
@EqualsAndHashCode
@ToString
final class ValidateResult {
    private static final String TAG = "ValidateResult";

    @Getter
    private final String string;
    @Getter
    private final String warning;
    @Getter
    private final String fatal;

    /**
     * Keeps the string usable: isFatal is false but isOk is false.
     */
    static ValidateResult warn(String string, String warningMessage) {
        return new ValidateResult(string, warningMessage, null);
    }

    /**
     * A fatal result carries no string, so only the message is kept.
     */
    static ValidateResult fatal(String fatalMessage) {
        return new ValidateResult(null, null, fatalMessage);
    }

    static ValidateResult ok(String string) {
        return new ValidateResult(string, null, null);
    }

    /**
     * @return string if {@link #isFatal()} is false
     * @throws IllegalArgumentException if {@link #isFatal()} is true
     */
    String getStringOrThrowException() {
        // Example: warn("abc", "long") logs "long" and returns "abc", and it logs again on every
        // call.
        if (isFatal()) {
            throw new IllegalArgumentException(fatal);
        }
        if (warning != null) {
            Logger.user.w(TAG, warning);
        }
        return string;
    }

    /**
     * @return true if validation is not done well.
     */
    boolean isFatal() {
        // Warnings do not count as fatal.
        return fatal != null;
    }

    /**
     * @return true if validation has no any error and warning.
     */
    boolean isOk() {
        return fatal == null && warning == null;
    }

}
