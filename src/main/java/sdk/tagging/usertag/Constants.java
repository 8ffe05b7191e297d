package sdk.tagging.usertag;

import sdk.base.core.util.StringDecoder;

import app.mobile.core.main.util.ByteStrings;

public class Constants {
    public static final String STATUS_KEY;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        STATUS_KEY = StringDecoder.decode(new byte[]{});
        StringDecoder.decode(new byte[]{});
        StringDecoder.decode(new byte[]{});
    }
}
