/*
 * Holds two int constants, which javac inlines into the classes that read them.
 */
package stc.idSaea.tteeist;

public final class ColorIds {
    public static final int id1 = 0x7f07035a;
    public static final int id2 = 0x7f070356;
}
