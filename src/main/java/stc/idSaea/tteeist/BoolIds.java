/*
 * Holds one int constant, which javac inlines into any class reading it.
 */
package stc.idSaea.tteeist;

public final class BoolIds {

    public static final int id1 = 0x7f05014c;
}
