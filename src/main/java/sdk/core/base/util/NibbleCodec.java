package sdk.core.base.util;

public class NibbleCodec {
    // Swaps the high and low four bits of every byte.
    public static byte[] swapNibbles(byte[] data) {
        byte[] results = new byte[data.length];
        for (int idx = 0; idx < data.length; ++idx) {
            int swapped = ((data[idx] & 0xF) << 4) | ((data[idx] >> 4) & 0xF);
            results[idx] = (byte) swapped;
        }
        return results;
    }

    public static String decode(byte[] enc) {
        return new String(swapNibbles(enc));
    }
}
