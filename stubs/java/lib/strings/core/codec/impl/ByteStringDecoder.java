package lib.strings.core.codec.impl;

/**
 * Stand-in for the string decoder that the first commit does not hold. It decodes nothing: the hidden
 * strings stay hidden (see README), and every call answers an empty string.
 */
public class ByteStringDecoder {
    public String decode(byte[] key, byte[] data) {
        return "";
    }
}
