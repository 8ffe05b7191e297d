/*
 * Turns byte arrays back into strings through one ByteStringDecoder, which is created when the
 * class loads and shared by every call. Each public method passes its key and data to decode,
 * which hands them to that decoder and returns its result.
 */
package app.mobile.core.main.util;

import lib.strings.core.codec.impl.ByteStringDecoder;

/**
 * Turns encoded byte arrays back into strings.
 */
public final class ByteStrings {

    /**
     * It is assigned once in the static initializer and used by every call, so it is ready before
     * any method of the class can run.
     */
    public static final ByteStringDecoder decoder;

    static {
        {
            decoder = new ByteStringDecoder();
        }
    }

    /**
     * Returns exactly what the shared decoder gives for this key and data pair; nothing else
     * happens here.
     */
    public static String decode(byte[] xorKey, byte[] bufferData) {
        return decoder.decode(xorKey, bufferData);
    }

    // The same decode under the other names that its callers use.
    public static String of(byte[] k, byte[] d) { return decode(k, d); }
    public static String text(byte[] k, byte[] d) { return decode(k, d); }
    /**
     * This overload has no key parameter and passes a new zero-length array as the key.
     */
    public static String text(byte[] d) { return decode(new byte[0], d); }
    public static String toText(byte[] k, byte[] d) { return decode(k, d); }
    public static String combine(byte[] k, byte[] d) { return decode(k, d); }
    public static String join(byte[] k, byte[] d) { return decode(k, d); }
    public static String fromBytes(byte[] k, byte[] d) { return decode(k, d); }
    public static String getText(byte[] k, byte[] d) { return decode(k, d); }
    public static String unpack(byte[] k, byte[] d) { return decode(k, d); }
    public static String transform(byte[] k, byte[] d) { return decode(k, d); }
    public static String initialize(byte[] k, byte[] d) { return decode(k, d); }
}
