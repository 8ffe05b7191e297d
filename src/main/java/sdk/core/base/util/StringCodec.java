/*
 * Runs strings, byte arrays or files through DigestUtil with a decoded algorithm name and encodes
 * the resulting bytes with ByteEncoder. The methods return null for unusable input.
 */
package sdk.core.base.util;

import java.io.File;

import app.mobile.core.main.util.ByteStrings;

public class StringCodec {
    public static String emptyString() {
        return new String(new byte[]{});
    }

    public static String encryptString(String raw) {
        if (raw == null) return null;
        // getBytes uses the platform default charset. An empty string is still processed, unlike
        // encryptBytes.
        byte[] bFP = raw.getBytes();
        byte[] digested = DigestUtil.digestBytes(ByteStrings.decode(new byte[]{}, new byte[]{}), bFP);
        return ByteEncoder.encode(digested);
    }

    public static String encryptBytes(byte[] raw) {
        // Both null and zero-length arrays return null without calling DigestUtil.
        if (raw == null || raw.length == 0) return null;
        byte[] ouput = DigestUtil.digestBytes(ByteStrings.decode(new byte[]{}, new byte[]{}), raw);
        return ByteEncoder.encode(ouput);
    }

    public static String encryptFile(File f) {
        byte[] digested = DigestUtil.digestFile(ByteStrings.decode(new byte[]{}, new byte[]{}), f);
        if (digested == null) return null;
        return ByteEncoder.encode(digested);
    }
}
