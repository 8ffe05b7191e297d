package sdk.core.base.util;

/**
 * Lower-case hex text of bytes; null for null.
 */
public class ByteEncoder {

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The high nibble comes first, and masking handles negative bytes: byte -1 (0xFF)
            // gives ff, and 10 gives 0a.
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
