/*
 * Converts density-independent pixels to physical pixels using a context captured once at class
 * initialization.
 */
package app.scan.core.main.common.util;

import android.content.Context;
import android.util.TypedValue;

import sdk.client.core.SdkFacade;

public final class DpUtils {
    public static final Context context;

    static {
        context = SdkFacade.getContext();
    }

    public static final int dpToPx(int i) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP and the float result is truncated, e.g. 3dp at
        // density 1.5 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(1, (float) i, context.getResources().getDisplayMetrics());
    }

    public static final int dpToPx(float f) {
        return (int) TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
    }
}
