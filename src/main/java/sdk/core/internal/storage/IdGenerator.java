package sdk.core.internal.storage;

import android.content.Context;

import sdk.common.core.network.NetworkState;
import sdk.core.base.util.StringCodec;
import app.mobile.core.main.util.ByteStrings;

/**
 * Builds identifiers and reads the network type.
 */
public class IdGenerator {

    /**
     * Encodes a constant string followed by the current time in millis.
     */
    public static String generateId(Context c) {
        String combined = ByteStrings.transform(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        return StringCodec.encryptString(combined);
    }

    /**
     * Returns the network type reported by NetworkState.
     */
    public static int getNetworkType(Context c) {
        return NetworkState.getNetworkClass(c);
    }
}
