/*
 * Builds a per-app key string by joining the package name, a decoded middle part and a suffix
 * computed once at class load.
 */
package sdk.core.base.util;

import android.content.Context;

import app.mobile.core.main.util.ByteStrings;

public class PackageKeys {
    public static final String suffix;
    public static final String keyPrefix;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        // NibbleCodec swaps the two halves of each byte before building the string.
        suffix = NibbleCodec.decode(new byte[]{});
        keyPrefix = NibbleCodec.decode(new byte[]{});
    }

    public static String buildKey(Context context) {
        return context.getPackageName() + ByteStrings.decode(new byte[]{}, new byte[]{}) + suffix;
    }
}
