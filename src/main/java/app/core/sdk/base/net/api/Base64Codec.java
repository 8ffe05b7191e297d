/*
 * Wraps Guava's standard padded Base64 encoding, which SignatureUtil uses to move keys and
 * signatures between text and bytes.
 */
package app.core.sdk.base.net.api;

import com.google.common.io.BaseEncoding;

import app.mobile.core.main.util.ByteStrings;

public class Base64Codec {

  public static final BaseEncoding ENCODING = BaseEncoding.base64();

  public static String encode(byte[] bytes) {
    return ENCODING.encode(bytes);
  }

  /**
   * Null input is rejected up front. Guava's decode throws IllegalArgumentException for text that
   * is not valid Base64.
   */
  public static byte[] decode(String encoded) {
    Preconditions.requireNotNull(
        encoded,
        ByteStrings.decode(new byte[] {}, new byte[] {}));
    return ENCODING.decode(encoded);
  }

}
