/*
 * Encodes bytes as Base64 without line breaks, and encrypts text with AES under a key derived from
 * the MD5 digest of a string key.
 */
package sdk.common.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64 and the symmetric encryption of the account request extras (AES, keyed by the MD5 of the given key).
 */
public final class CipherUtils {

    private CipherUtils() {
    }

    public static String base64Encode(byte[] data) {
        // Null input gives empty text, not null.
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] encrypt(String data, String key) {
        try {
            // MD5 always yields 16 bytes, which makes an AES-128 key whatever the length of the
            // given key.
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, including a null data or key, returns null instead of throwing.
            return null;
        }
    }
}
