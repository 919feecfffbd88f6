/*
 * Accepts names of 1 to 64 ASCII letters, digits or underscores and rejects null.
 */
package net.nortavan.logbase;

import java.util.regex.Pattern;

class EventNameValidator {

    private static final Pattern sNamePattern = Pattern.compile("[a-zA-Z0-9_]{1,64}");

    static boolean isValidName(String name) {
        return name != null && name.length() <= 64 && sNamePattern.matcher(name).matches();
    }
}
