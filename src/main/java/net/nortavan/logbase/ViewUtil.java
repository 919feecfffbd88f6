package net.nortavan.logbase;

import android.content.Context;
import android.util.TypedValue;

public final class ViewUtil {
    private ViewUtil() {}

    /**
     * Converts density-independent pixels to pixels for the context's display.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
