package app.client.core.main.ui.util;

import android.content.res.Resources;

import sdk.client.core.SdkFacade;

public final class DimenUtils {
    public static final int dpToPx(int dp) {
        Resources res = SdkFacade.getContext().getResources();
        float density = res.getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }
}
