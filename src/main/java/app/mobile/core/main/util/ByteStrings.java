package app.mobile.core.main.util;

import lib.strings.core.codec.impl.ByteStringDecoder;

/**
 * Turns encoded byte arrays back into strings.
 */
public final class ByteStrings {

    public static final ByteStringDecoder decoder;

    static {
        {
            decoder = new ByteStringDecoder();
        }
    }

    public static String decode(byte[] xorKey, byte[] bufferData) {
        return decoder.decode(xorKey, bufferData);
    }
}
