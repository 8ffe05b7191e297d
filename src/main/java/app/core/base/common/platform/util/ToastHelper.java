/*
 * Forwards toast requests to ToastUtils. show$default sets duration to 0 when bit 4 of the
 * defaults mask is set, then forwards.
 */
package app.core.base.common.platform.util;

import android.content.Context;

public final class ToastHelper {
    public static final ToastHelper INSTANCE = new ToastHelper();

    public static /* synthetic */ void show$default(Context context, String text, int duration, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            duration = 0;
        }
        show(context, text, duration);
    }

    public static final void show(Context context, String text, int duration) {
        ToastUtils.showToast(context, text, duration);
    }
}
