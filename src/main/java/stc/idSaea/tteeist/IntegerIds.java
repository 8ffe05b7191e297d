/*
 * Holds one int constant, which javac inlines into each class reading it.
 */
package stc.idSaea.tteeist;

public final class IntegerIds {
    public static final int id1 = 0x7f0b0256;
}
