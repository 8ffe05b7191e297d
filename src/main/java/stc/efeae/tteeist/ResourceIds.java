/*
 * Holds four int constants, which javac inlines into any class reading them.
 */
package stc.efeae.tteeist;

public final class ResourceIds {
    public static final int id1 = 0x7f0b0215;
    public static final int id2 = 0x7f0b0216;
    public static final int id3 = 0x7f0b0218;
    public static final int id4 = 0x7f0b0214;
}
