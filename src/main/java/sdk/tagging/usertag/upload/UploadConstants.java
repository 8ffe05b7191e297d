/*
 * Holds the upload key, decoded once when the class loads.
 */
package sdk.tagging.usertag.upload;

import sdk.core.base.util.NibbleCodec;

public final class UploadConstants {
    public static final String UPLOAD_KEY = NibbleCodec.decode(new byte[]{});

    static {
        NibbleCodec.decode(new byte[]{});
    }
}
