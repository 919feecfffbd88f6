package net.nortavan.logbase;

final class Utils {
    private Utils() {}

    /**
     * Null-safe: two nulls are equal, and null never equals a string.
     */
    static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
