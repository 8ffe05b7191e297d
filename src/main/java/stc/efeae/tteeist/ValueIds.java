/*
 * Holds two int constants, which javac copies into each reading class.
 */
package stc.efeae.tteeist;

public final class ValueIds {

    public static final int id1 = 0x7f0803fc;
    public static final int id2 = 0x7f08020b;
}
