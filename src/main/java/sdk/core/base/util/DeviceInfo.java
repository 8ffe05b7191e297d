package sdk.core.base.util;

import android.content.Context;
import android.provider.Settings;

/** The device's id as the system gives it to this app, and whether the app runs in privacy (restricted) mode. */
public final class DeviceInfo {
    public static boolean isPrivacyMode() {
        return trade.raptor.matrix.xal.fornax.FornaxManager.isEnabled();
    }


    public static String getDeviceId(Context context) {
        // ANDROID_ID as the system gives it to this app. Apps signed with different keys may see
        // different values.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
