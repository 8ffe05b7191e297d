package sdk.common.base.utils;

import android.os.Build;

/**
 * Whether hardware addresses are off limits: from Android 10 on, apps get no real MAC address.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isRestricted() {
        // Q is API 29, so Android 10 and later return true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
