/*
 * Holds int constants for other code to read: 116 scalars with values from 0 to 33, and ten
 * arrays, each listing its values in ascending order. The array lengths are ids1 2, ids2 4, ids3
 * 34, ids4 2, ids5 2, ids6 9, ids7 12, ids8 9, ids9 22 and ids10 20. Members appear in name-string
 * order (id1, id10, id100 …), so find one by its name rather than by its place in the file. The
 * class has no methods and no changing state.
 */
package stc.idSaea.tteeist;

public final class StyleIds {
    /**
     * The scalars are compile-time constants, so javac copies each value into the classes that
     * read it; editing one here changes nothing in a reader until that reader is recompiled.
     */
    public static final int id1 = 0;
    public static final int id10 = 3;
    public static final int id100 = 19;
    public static final int id101 = 14;
    public static final int id102 = 5;
    public static final int id103 = 2;
    public static final int id104 = 0;
    public static final int id105 = 18;
    public static final int id106 = 29;
    public static final int id107 = 18;
    public static final int id108 = 5;
    public static final int id109 = 1;
    /**
     * Values repeat freely. The value 0 alone is held by id1, id6, id8, id11, id41, id46, id72,
     * id84, id91 and id104, so a value never identifies the constant it came from.
     */
    public static final int id11 = 0;
    public static final int id110 = 6;
    public static final int id111 = 5;
    public static final int id112 = 21;
    public static final int id113 = 13;
    public static final int id114 = 8;
    public static final int id115 = 7;
    public static final int id116 = 9;
    public static final int id12 = 5;
    public static final int id13 = 8;
    public static final int id14 = 8;
    public static final int id15 = 10;
    public static final int id16 = 16;
    public static final int id17 = 3;
    public static final int id18 = 1;
    public static final int id19 = 20;
    public static final int id2 = 4;
    public static final int id20 = 8;
    public static final int id21 = 20;
    public static final int id22 = 7;
    public static final int id23 = 4;
    public static final int id24 = 5;
    public static final int id25 = 19;
    public static final int id26 = 6;
    public static final int id27 = 10;
    public static final int id28 = 4;
    public static final int id29 = 16;
    public static final int id3 = 7;
    public static final int id30 = 21;
    public static final int id31 = 1;
    public static final int id32 = 10;
    public static final int id33 = 6;
    public static final int id34 = 3;
    public static final int id35 = 19;
    public static final int id36 = 17;
    public static final int id37 = 3;
    public static final int id38 = 11;
    public static final int id39 = 2;
    public static final int id4 = 11;
    public static final int id40 = 27;
    public static final int id41 = 0;
    public static final int id42 = 24;
    public static final int id43 = 1;
    public static final int id44 = 17;
    public static final int id45 = 4;
    public static final int id46 = 0;
    public static final int id47 = 1;
    public static final int id48 = 8;
    public static final int id49 = 2;
    /**
     * id5 (32) and id71 (33) are the two largest values here; of the arrays, only ids3, with 34
     * entries, has positions that reach them.
     */
    public static final int id5 = 32;
    public static final int id50 = 10;
    public static final int id51 = 1;
    public static final int id52 = 6;
    public static final int id53 = 14;
    public static final int id54 = 13;
    public static final int id55 = 15;
    public static final int id56 = 12;
    public static final int id57 = 7;
    public static final int id58 = 25;
    public static final int id59 = 6;
    public static final int id6 = 0;
    public static final int id60 = 2;
    public static final int id61 = 31;
    public static final int id62 = 1;
    public static final int id63 = 1;
    public static final int id64 = 12;
    public static final int id65 = 12;
    public static final int id66 = 7;
    public static final int id67 = 22;
    public static final int id68 = 11;
    public static final int id69 = 4;
    public static final int id7 = 9;
    public static final int id70 = 14;
    public static final int id71 = 33;
    public static final int id72 = 0;
    public static final int id73 = 5;
    public static final int id74 = 3;
    public static final int id75 = 15;
    public static final int id76 = 13;
    public static final int id77 = 7;
    public static final int id78 = 17;
    public static final int id79 = 16;
    public static final int id8 = 0;
    public static final int id80 = 15;
    public static final int id81 = 1;
    public static final int id82 = 11;
    public static final int id83 = 8;
    public static final int id84 = 0;
    public static final int id85 = 9;
    public static final int id86 = 18;
    public static final int id87 = 3;
    public static final int id88 = 2;
    public static final int id89 = 9;
    public static final int id9 = 23;
    public static final int id90 = 3;
    public static final int id91 = 0;
    public static final int id92 = 1;
    public static final int id93 = 4;
    public static final int id94 = 2;
    public static final int id95 = 26;
    public static final int id96 = 2;
    public static final int id97 = 30;
    public static final int id98 = 6;
    public static final int id99 = 28;
    /**
     * Arrays are objects, so unlike the scalars they are not inlined; every reader goes through
     * this field to the one instance.
     */
    public static final int[] ids1 = new int[]{
            2130904013, 2130904014};
    /**
     * The first entry of ids10, 16842923, also appears in ids7; the remaining 19 values run upward
     * from 2130904255.
     */
    public static final int[] ids10 = new int[]{
            16842923, 2130904255, 2130904257, 2130904258, 2130904259, 2130904260, 2130904261, 2130904262,
            2130904263, 2130904264, 2130904265, 2130904266, 2130904267, 2130904268, 2130904269, 2130904270,
            2130904271, 2130904272, 2130904273, 2130904274};
    public static final int[] ids2 = new int[]{
            2130903913, 2130903952, 2130904094, 2130904249};
    /**
     * ids3 shares 2130903878, 2130903879 and 2130904068 with ids8, and 16843039 with ids7, so one
     * value can appear in several arrays.
     */
    public static final int[] ids3 = new int[]{
            16843039, 16843040, 16843071, 16843072, 2130903878, 2130903879, 2130903882, 2130903883,
            2130903884, 2130903885, 2130904007, 2130904017, 2130904018, 2130904019, 2130904020, 2130904037,
            2130904038, 2130904039, 2130904040, 2130904041, 2130904042, 2130904068, 2130904076, 2130904077,
            2130904078, 2130904079, 2130904091, 2130904092, 2130904093, 2130904251, 2130904252, 2130904253,
            2130904254, 2130904277};
    public static final int[] ids4 = new int[]{
            16843173, 2130904027};
    public static final int[] ids5 = new int[]{
            2130904015, 2130904016};
    /**
     * ids6 begins with the same two values as ids7, 16842901 and 16842904.
     */
    public static final int[] ids6 = new int[]{
            16842901, 16842904, 2130903877, 2130904030, 2130904052, 2130904219, 2130904220, 2130904276,
            2130904278};
    public static final int[] ids7 = new int[]{
            16842901, 16842904, 16842923, 16843039, 16843087, 16843091, 16843101, 16843287,
            2130904032, 2130904033, 2130904034, 2130904217};
    public static final int[] ids8 = new int[]{
            2130903876, 2130903878, 2130903879, 2130904008, 2130904068, 2130904069, 2130904070, 2130904071,
            2130904072};
    /**
     * ids9 holds two unbroken runs, 2130904095 to 2130904108 (14 values) and 2130904198 to
     * 2130904205 (8 values), 22 entries in all.
     */
    public static final int[] ids9 = new int[]{
            2130904095, 2130904096, 2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904102,
            2130904103, 2130904104, 2130904105, 2130904106, 2130904107, 2130904108, 2130904198, 2130904199,
            2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205};
}
