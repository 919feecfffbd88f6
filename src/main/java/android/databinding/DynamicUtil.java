package android.databinding;

/**
 * Helpers the data-binding compiler calls from generated bindings.
 */
public class DynamicUtil {
    /**
     * A null Boolean counts as false, so a missing value never throws on unboxing.
     */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
