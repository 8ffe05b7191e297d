package sdk.common.base;

import android.content.pm.PackageInfo;

import java.lang.reflect.Method;

import sdk.client.core.SdkFacade;

/**
 * System properties and the app's own defaults that the account requests fall back on.
 */
public final class SystemProps {

    private SystemProps() {
    }

    // The time the app was first installed, the start of the first refresh interval
    public static long getDefaultTime() {
        try {
            PackageInfo info = SdkFacade.getContext().getPackageManager()
                    .getPackageInfo(SdkFacade.getContext().getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            // When the package info cannot be read, the current time stands in, so the interval
            // starts now.
            return System.currentTimeMillis();
        }
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection; a failure
            // at any step gives defaultValue.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // The channel the build carries when no install channel was recorded
    public static String getChannelName() {
        return SdkFacade.getChannelId();
    }
}
