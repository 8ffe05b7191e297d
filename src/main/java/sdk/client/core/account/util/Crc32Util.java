/*
 * Computes the CRC-32 of a byte array and returns -1 instead of throwing, for example when the
 * array is null.
 */
package sdk.client.core.account.util;

import java.util.zip.CRC32;

public class Crc32Util {
    public static long checksum(byte[] data) {
        try {
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            return crc32.getValue();
        } catch (Exception e) {
            return -1L;
        }
    }
}
