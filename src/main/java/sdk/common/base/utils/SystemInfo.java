package sdk.common.base.utils;

import android.os.Build;

/**
 * A short description of the system the app runs on.
 */
public final class SystemInfo {

    private SystemInfo() {
    }

    public static String getSystemInfo() {
        // Maker/model/release/SDK level, e.g. ending "/10/29" on Android 10.
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT;
    }
}
