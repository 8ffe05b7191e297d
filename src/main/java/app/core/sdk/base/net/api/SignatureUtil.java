/*
 * Signs and verifies bytes with java.security Signature, using the algorithm names in
 * KEY_ALGORITHM and SIGNATURE_ALGORITHM. The String methods check their arguments, encode the
 * content with the given charset, Base64-decode keys and signatures through Base64Codec, and
 * delegate to the byte-array methods. signString Base64-encodes the result. Public keys must be
 * X.509-encoded and private keys PKCS#8-encoded. Checked security exceptions are rethrown
 * unchecked: key and algorithm problems as IllegalArgumentException, signing-engine failures as
 * IllegalStateException.
 */
package app.core.sdk.base.net.api;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import app.mobile.core.main.util.ByteStrings;

public class SignatureUtil {
  /**
   * The key type this KeyFactory algorithm produces must suit SIGNATURE_ALGORITHM. Otherwise
   * initVerify or initSign throws InvalidKeyException, which surfaces as IllegalArgumentException.
   */
  public static final String KEY_ALGORITHM = ByteStrings
      .decode(new byte[] {}, new byte[] {});

  public static final String SIGNATURE_ALGORITHM = ByteStrings
      .decode(new byte[] {}, new byte[] {});

  static {
    ByteStrings.decode(new byte[] {}, new byte[] {});
  }

  public static boolean verifyString(String content, Charset encoding,
      String publicKey, String signature) {
    // Only null and the empty string fail here. Whitespace such as " " passes.
    if (content == null || "".equalsIgnoreCase(content)) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }
    if (encoding == null) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }
    if (publicKey == null || "".equalsIgnoreCase(publicKey)) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }
    if (signature == null || "".equalsIgnoreCase(signature)) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }

    // For example, content "abc" in UTF-8 yields bytes 0x61 0x62 0x63 to verify. Key or signature
    // text that is not Base64 makes Base64Codec.decode throw before any check runs.
    return verify(content.getBytes(encoding), Base64Codec.decode(publicKey),
        Base64Codec.decode(signature));
  }

  /**
   * A well-formed signature that does not match returns false. Bad key bytes throw
   * IllegalArgumentException, and a badly encoded signature can throw SignatureException, rethrown
   * as IllegalStateException.
   */
  public static boolean verify(byte[] data, byte[] publicKeyBytes,
      byte[] signatureBytes) {
    if (data == null) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }
    if (publicKeyBytes == null) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }
    if (signatureBytes == null) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }

    try {
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
      // A new KeyFactory and Signature are obtained on every call, so no engine state carries over
      // between calls.
      KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
      PublicKey publicKey = keyFactory.generatePublic(keySpec);

      Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
      signature.initVerify(publicKey);
      signature.update(data);

      return signature.verify(signatureBytes);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalArgumentException(e);
    } catch (InvalidKeyException e) {
      throw new IllegalArgumentException(e);
    } catch (InvalidKeySpecException e) {
      throw new IllegalArgumentException(e);
    } catch (SignatureException e) {
      throw new IllegalStateException(e);
    }

  }

  /**
   * The Base64 result can be passed straight to verifyString. Signing content c with a private key
   * and verifying c with the matching public key returns true when both calls use the same
   * charset.
   */
  public static String signString(String content, Charset encoding,
      String privateKey) {
    if (content == null || "".equalsIgnoreCase(content)) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }
    if (encoding == null) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }
    if (privateKey == null || "".equalsIgnoreCase(privateKey)) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }
    return Base64Codec.encode(sign(content.getBytes(encoding),
        Base64Codec.decode(privateKey)));
  }

  /**
   * The key must be PKCS#8 bytes. update feeds all of data in one pass, and sign() returns the raw
   * signature bytes, which callers must encode themselves if they need text.
   */
  public static byte[] sign(byte[] data, byte[] privateKey) {
    if (data == null) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }
    if (privateKey == null) {
      throw new IllegalArgumentException(ByteStrings.decode(new byte[] {}, new byte[] {}));
    }

    try {
      PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);

      KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
      PrivateKey priKey = keyFactory.generatePrivate(keySpec);

      Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
      signature.initSign(priKey);
      signature.update(data);

      return signature.sign();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalArgumentException(e);
    } catch (InvalidKeyException e) {
      throw new IllegalArgumentException(e);
    } catch (InvalidKeySpecException e) {
      throw new IllegalArgumentException(e);
    } catch (SignatureException e) {
      throw new IllegalStateException(e);
    }
  }
}
