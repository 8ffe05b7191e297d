/*
 * Holds 36 int constants for other code to read, listed in name-string order (id1, id10, id11 …)
 * rather than by number.
 */
package stc.idSaea.tteeist;

public final class LayoutIds {
    /**
     * All 36 values differ, so any one of them maps back to a single constant; a new entry needs a
     * value not already used here to keep that true.
     */
    public static final int id1 = 0x7f030447;
    public static final int id10 = 0x7f030471;
    public static final int id11 = 0x7f030473;
    public static final int id12 = 0x7f03042e;
    public static final int id13 = 0x7f03046f;
    public static final int id14 = 0x7f030364;
    public static final int id15 = 0x7f030340;
    public static final int id16 = 0x7f030482;
    public static final int id17 = 0x7f0303ab;
    public static final int id18 = 0x7f030485;
    /**
     * These are compile-time constants, so each class that reads one holds its own copy of the
     * value, and a change here reaches that class only when it is recompiled.
     */
    public static final int id19 = 0x7f030009;
    public static final int id2 = 0x7f030005;
    public static final int id20 = 0x7f030458;
    public static final int id21 = 0x7f0303af;
    public static final int id22 = 0x7f030480;
    public static final int id23 = 0x7f030465;
    public static final int id24 = 0x7f030460;
    public static final int id25 = 0x7f030467;
    public static final int id26 = 0x7f030466;
    public static final int id27 = 0x7f03039e;
    public static final int id28 = 0x7f030341;
    public static final int id29 = 0x7f03035b;
    public static final int id3 = 0x7f0303c6;
    public static final int id30 = 0x7f0304c0;
    public static final int id31 = 0x7f030383;
    public static final int id32 = 0x7f030366;
    public static final int id33 = 0x7f030470;
    public static final int id34 = 0x7f0303a0;
    public static final int id35 = 0x7f030011;
    public static final int id36 = 0x7f030002;
    public static final int id4 = 0x7f030481;
    public static final int id5 = 0x7f030368;
    public static final int id6 = 0x7f030380;
    public static final int id7 = 0x7f0303c5;
    public static final int id8 = 0x7f030472;
    public static final int id9 = 0x7f03039f;
}
