/*
 * Hashes bytes with a MessageDigest whose algorithm name is decoded at runtime and renders the
 * hash as lowercase hex.
 */
package app.core.sdk.base.net.api;

import java.security.MessageDigest;

import app.mobile.core.main.util.ByteStrings;

public class DigestUtil {


    public static String digest(byte[] aValue) {
        try {
            MessageDigest md= MessageDigest.getInstance(ByteStrings.decode(new byte[]{}, new byte[]{}));
            md.update(aValue);
            byte[] byteData = md.digest();
            return toHex(byteData);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm name, yields null instead of an exception.
            return null;
        }
    }


    public static String toHex(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            int len = buffer[i];
            // Maps a signed byte into 0..255, so -1 becomes 255 and prints ff; values under 16 get
            // a decoded prefix before their single hex digit.
            if (len < 0) len += 256;
            if (len < 16) sb.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
            sb.append(Integer.toHexString(len));
        }
        return sb.toString();
    }

}
