/*
 * Computes a hex digest of a file's contents: hashFile streams the file through a MessageDigest,
 * then toHex renders the digest bytes as lowercase hex.
 */
package app.scan.core.main.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.mobile.core.main.util.ByteStrings;

public class FileHasher {
    public static String hashFile(File file) {
        // Null, nonexistent and non-regular files such as directories return null instead of a
        // hash.
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        if (!file.isFile()) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance(ByteStrings.decode(new byte[]{}, new byte[]{}));
            inputStream = new FileInputStream(file);
            // The file is fed in 1024-byte chunks, so memory use stays fixed; read returns -1 at
            // end of file, ending the loop.
            byte[] buffer = new byte[1024];
            while (true) {
                int len = inputStream.read(buffer);
                if (len <= 0) {
                    break;
                }
                messagedigest.update(buffer, 0, len);
            }
            inputStream.close();
            return toHex(messagedigest.digest());
        } catch (Exception e) {
            if (inputStream == null) {
                return null;
            }
            try {
                inputStream.close();
                return null;
            } catch (Exception e2) {
                return null;
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e3) {
                }
            }
            throw th;
        }
    }

    public static String toHex(byte[] bytesSrc) {
        StringBuffer sbf = new StringBuffer();
        for (int i = 0; i < bytesSrc.length; i++) {
            int v = bytesSrc[i];
            // Bytes are signed, so negatives are shifted into 0..255, e.g. -1 becomes 255 and
            // prints as ff.
            if (v < 0) {
                v += 256;
            }
            // toHexString gives one digit below 16, e.g. 10 gives a, so a prefix string is
            // appended first.
            if (v < 16) {
                sbf.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
            sbf.append(Integer.toHexString(v));
        }
        return sbf.toString();
    }
}
