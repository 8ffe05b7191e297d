/*
 * Holds int constants for other code to read: 38 scalars whose values run from 0 to 31, and two
 * arrays of ascending values, ids1 with 32 entries and ids2 with 6. Nothing here changes at
 * runtime, and the class has no methods.
 */
package stc.efeae.tteeist;

public final class AttrIds {
    /**
     * Each scalar is a compile-time constant, so javac copies its value into every class that
     * reads it; a changed value takes effect in a reader only after that reader is recompiled.
     */
    public static final int id1 = 0x00000013;
    public static final int id10 = 0x0000001b;
    public static final int id11 = 0x0000001d;
    public static final int id12 = 0x00000012;
    public static final int id13 = 0x00000019;
    public static final int id14 = 0x00000006;
    public static final int id15 = 0x00000002;
    public static final int id16 = 0x00000003;
    public static final int id17 = 0x0000000e;
    public static final int id18 = 0x00000000;
    public static final int id19 = 0x00000001;
    public static final int id2 = 0x00000000;
    public static final int id20 = 0x00000014;
    /**
     * id18 and id2 are both 0, and each value from 0 to 5 occurs twice in this list (also
     * id19/id30, id15/id38, id16/id32, id28/id36, id29/id31), so a value alone does not tell which
     * constant it came from.
     */
    public static final int id21 = 0x0000000f;
    public static final int id22 = 0x0000001e;
    public static final int id23 = 0x00000016;
    public static final int id24 = 0x00000015;
    public static final int id25 = 0x00000018;
    public static final int id26 = 0x00000017;
    public static final int id27 = 0x0000000b;
    public static final int id28 = 0x00000004;
    public static final int id29 = 0x00000005;
    public static final int id3 = 0x00000011;
    public static final int id30 = 0x00000001;
    public static final int id31 = 0x00000005;
    public static final int id32 = 0x00000003;
    public static final int id33 = 0x0000000a;
    public static final int id34 = 0x00000007;
    public static final int id35 = 0x0000001a;
    public static final int id36 = 0x00000004;
    public static final int id37 = 0x0000000d;
    public static final int id38 = 0x00000002;
    public static final int id4 = 0x0000001f;
    public static final int id5 = 0x00000008;
    public static final int id6 = 0x00000009;
    public static final int id7 = 0x00000010;
    public static final int id8 = 0x0000001c;
    public static final int id9 = 0x0000000c;
    /**
     * ids1 lists 32 ascending values, so every scalar above lies within its positions 0 to 31.
     */
    public static final int[] ids1 = new int[]{
            0x7f03060e, 0x7f03060f, 0x7f030610, 0x7f030611, 0x7f030612, 0x7f030613, 0x7f030614, 0x7f030615,
            0x7f030616, 0x7f030617, 0x7f030618, 0x7f030619, 0x7f03061a, 0x7f03061b, 0x7f03061c, 0x7f03061d,
            0x7f03061e, 0x7f03061f, 0x7f030620, 0x7f030621, 0x7f030622, 0x7f030624, 0x7f030625, 0x7f030626,
            0x7f030627, 0x7f030628, 0x7f030629, 0x7f03062a, 0x7f03062b, 0x7f03062c, 0x7f03062d, 0x7f03062e};
    public static final int[] ids2 = new int[]{
            0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f1, 0x7f0302f2, 0x7f0302f3};
}
