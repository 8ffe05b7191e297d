/*
 * Holds twenty int constants for other code to read. They are declared in name-string order (id1,
 * id10, id11 …) rather than numeric order, and javac copies each value into every class that reads
 * it.
 */
package stc.idSaea.tteeist;

public final class DrawableIds {
    /**
     * No two constants in this class share a value, so each one can be told apart by its number.
     */
    public static final int id1 = 0x7f080139;
    public static final int id10 = 0x7f0802c6;
    public static final int id11 = 0x7f08013a;
    public static final int id12 = 0x7f0802c9;
    public static final int id13 = 0x7f0802c2;
    public static final int id14 = 0x7f0802b7;
    public static final int id15 = 0x7f0802ba;
    public static final int id16 = 0x7f0802c1;
    public static final int id17 = 0x7f0802bc;
    public static final int id18 = 0x7f0802c4;
    public static final int id19 = 0x7f08013b;
    public static final int id2 = 0x7f080347;
    public static final int id20 = 0x7f080138;
    public static final int id3 = 0x7f0802bd;
    public static final int id4 = 0x7f0802c0;
    public static final int id5 = 0x7f0802cb;
    public static final int id6 = 0x7f0802c3;
    public static final int id7 = 0x7f08034f;
    public static final int id8 = 0x7f0802bb;
    public static final int id9 = 0x7f0802b5;
}
