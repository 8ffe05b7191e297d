/*
 * Converts dp to pixels using the display density from the SDK context, rounding half up.
 */
package app.client.core.main.ui.util;

import android.content.res.Resources;

import sdk.client.core.SdkFacade;

public final class DimenUtils {
    public static final int dpToPx(int dp) {
        Resources res = SdkFacade.getContext().getResources();
        float density = res.getDisplayMetrics().density;
        // For example, 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, which truncates to 8.
        return (int) (dp * density + 0.5F);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int dp(double dp) {
        float density = SdkFacade.getContext().getResources().getDisplayMetrics().density;
        // Clamps the result to at least 1, so 0.1 dp at density 2 (0.7, which truncates to 0)
        // becomes 1 px.
        return Math.max(1, (int) (dp * density + 0.5F));
    }
}
