/*
 * Holds the key that UserTagSettings.getStatus uses to look up the status in remote config,
 * decoded once in the static initializer when the class first loads.
 */
package sdk.tagging.usertag;

import sdk.core.base.util.NibbleCodec;

import app.mobile.core.main.util.ByteStrings;

public class Constants {
    public static final String STATUS_KEY;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        STATUS_KEY = NibbleCodec.decode(new byte[]{});
        NibbleCodec.decode(new byte[]{});
        NibbleCodec.decode(new byte[]{});
    }
}
