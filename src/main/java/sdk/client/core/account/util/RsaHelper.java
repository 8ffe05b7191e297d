package sdk.client.core.account.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import sdk.common.base.utils.CipherUtils;
import app.mobile.core.main.util.ByteStrings;

public class RsaHelper {
    public static String rsaEncrypt(String data, String publicKey) {
        if (publicKey == null) {
            return null;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ByteStrings.decode(new byte[]{}, new byte[]{}));
            byte[] keyBytes = Base64.decode(publicKey, 0);
            RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(ByteStrings.decode(new byte[]{}, new byte[]{}));
            cipher.init(1, rsaPublicKey);
            return CipherUtils.base64Encode(cipher.doFinal(data.getBytes()));
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String rsaDecrypt(String data, String publicKey) {
        if (publicKey == null) {
            return null;
        }
        try {
            byte[] dataBytes = Base64.decode(data, 0);
            KeyFactory keyFactory = KeyFactory.getInstance(ByteStrings.decode(new byte[]{}, new byte[]{}));
            byte[] keyBytes = Base64.decode(publicKey, 0);
            RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(ByteStrings.decode(new byte[]{}, new byte[]{}));
            cipher.init(2, rsaPublicKey);
            return new String(cipher.doFinal(dataBytes), ByteStrings.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
            return null;
        }
    }

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}
