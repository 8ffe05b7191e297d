package sdk.tagging.usertag.upload;

import sdk.base.core.util.StringDecoder;

public final class UploadConstants {
    public static final String UPLOAD_KEY = StringDecoder.decode(new byte[]{});

    static {
        StringDecoder.decode(new byte[]{});
    }
}
