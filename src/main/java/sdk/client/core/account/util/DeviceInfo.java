/*
 * Builds one device description from the OS release, the default locale, the model and the build
 * id, then strips it to printable ASCII and caches it in a static field. getDeviceId builds it
 * once under the class lock, and filterPrintable is the last step of that build.
 */
package sdk.client.core.account.util;

import android.os.Build;

import java.util.Locale;

import app.mobile.core.main.util.ByteStrings;

/**
 * Builds a printable device description string
 */
public class DeviceInfo {

    /**
     * Null until the first getDeviceId call fills it; after that the cached string is returned
     * unchanged.
     */
    public static String deviceId;

    public static synchronized String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        final StringBuilder deviceId = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        final String release = android.os.Build.VERSION.RELEASE;
        // An empty release string is replaced by a fixed decoded fallback, while an empty model
        // (line below) is simply left out.
        deviceId.append((release.length() <= 0) ? ByteStrings.decode(new byte[]{}, new byte[]{}) : release);
        deviceId.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        deviceId.append(Locale.getDefault().toString());
        deviceId.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        final String model = Build.MODEL;
        if (model.length() > 0) {
            deviceId.append(model);
        }
        deviceId.append(ByteStrings.decode(new byte[]{}, new byte[]{})).append(Build.ID).append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        DeviceInfo.deviceId = filterPrintable(deviceId.toString());
        return DeviceInfo.deviceId;
    }


    /**
     * Keeps only printable ASCII characters
     */
    public static String filterPrintable(final String s) {
        final StringBuilder ret = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            final char symbol = s.charAt(i);
            // Keeps only space (0x20) through tilde (0x7E), so tabs, newlines and non-ASCII
            // letters are dropped, e.g. "a\nbé" becomes "ab".
            if (symbol >= '\u0020' && symbol <= '\u007E') {
                ret.append(symbol);
            }
        }
        return ret.toString();
    }
}
