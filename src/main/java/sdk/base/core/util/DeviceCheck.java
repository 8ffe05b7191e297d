/*
 * Tells whether the device maker is Huawei or its Honor brand, with letter case ignored.
 */
package sdk.base.core.util;

import android.os.Build;

/**
 * Device maker checks.
 */
public class DeviceCheck {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
