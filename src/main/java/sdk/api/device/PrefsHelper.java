/*
 * Stores an int in a preferences file opened through PrefsManager, under a key built from a prefix
 * and CRC32 values of the given key and of the device identity.
 */
package sdk.api.device;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.common.core.info.DeviceIdentity;
import sdk.common.core.prefs.PrefsManager;

import java.util.zip.CRC32;

public class PrefsHelper {
    public static void saveInt(Context context, String key, int value) {
        String tag = app.mobile.core.main.util.Siia.tteeist(new byte[]{}, new byte[]{});
        SharedPreferences.Editor editor = PrefsManager.openInstance(context, tag, 0).edit();
        String internalKey = PrefsHelper.buildKey(key, app.mobile.core.main.util.Siia.tteeist(new byte[]{}, new byte[]{}));
        editor.putInt(internalKey, value).apply();
    }


    /**
     * Builds "prefix_A_B", where A is the CRC32 of url and B is that of DeviceIdentity.getId(),
     * each an unsigned value from 0 to 4294967295. reset() keeps the second checksum from
     * including the first input.
     */
    public static String buildKey(String url, String prefix) {
        String identity = DeviceIdentity.getId();
        CRC32 crc32 = new CRC32();
        crc32.update(url.getBytes());
        long first = crc32.getValue();
        crc32.reset();
        crc32.update(identity.getBytes());
        long second = crc32.getValue();
        return prefix + "_" + first + "_" + second;
    }
}
