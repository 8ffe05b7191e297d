/*
 * Pairs arrays of attribute ids with int positions meant to index into them. Each indexN_k
 * constant holds N, the first number in its name; k only keeps names apart, so index0_1 through
 * index0_30 all hold 0 and are interchangeable by value. Every array lists its ids in ascending
 * order, with values below 2130706432 (0x7f000000) ahead of the 0x7f-prefixed ones. Positions and
 * arrays must change together: inserting or removing an id shifts every later entry by one, and a
 * position not less than an array's length has no entry in it.
 */
package app.res.generated.ids;

// Styleable attribute sets and the position of each attribute within those sets.
public final class ResourceIds {
    /**
     * Position 17 only exists in arrays of 18 or more entries; attrSetSizes has exactly 18, so
     * there it picks its last id, 2130904335, while the two-entry and seven-entry sets have no
     * slot 17.
     */
    public static final int index17_1 = 17;
    /**
     * Positions from 42 up exceed attrSetMixed's 42 entries, so only attrSetLarge holds them;
     * counting its runs, slot 47 there is 2130903833.
     */
    public static final int index47_1 = 47;
    /**
     * Slot 2 is the last one of each three-entry set, such as attrTriple, where it gives
     * 2130904330; in attrSetSmallMixed it gives 2130903430.
     */
    public static final int index2_1 = 2;
    /**
     * No array here is empty, so slot 0 is valid in each of them and is the only slot of
     * attrSetOne, attrSingle, attrSetLone, attrSetUnit and attrSetOnly.
     */
    public static final int index0_1 = 0;
    public static final int index2_2 = 2;
    public static final int index0_2 = 0;
    public static final int index8_1 = 8;
    public static final int index4_1 = 4;
    public static final int index0_3 = 0;
    public static final int index58_1 = 58;
    public static final int index11_1 = 11;
    public static final int index19_1 = 19;
    public static final int index62_1 = 62;
    public static final int index3_1 = 3;
    public static final int index0_4 = 0;
    /**
     * Slot 6 is the last of the seven-entry sets: 2130904656 in attrSetAppSeven and 2130904349 in
     * attrSetTrioExtended.
     */
    public static final int index6_1 = 6;
    public static final int index0_5 = 0;
    public static final int index33_1 = 33;
    /**
     * Slot 20 is the last of attrSetExtended's 21 entries, 2130904446; longer arrays such as
     * attrSetSequence also reach it.
     */
    public static final int index20_1 = 20;
    public static final int index61_1 = 61;
    public static final int index2_3 = 2;
    public static final int index23_1 = 23;
    public static final int index2_4 = 2;
    public static final int index36_1 = 36;
    public static final int index54_1 = 54;
    public static final int index2_5 = 2;
    public static final int index4_2 = 4;
    public static final int index6_2 = 6;
    /**
     * Slot 25 is the last of attrSetSequence's 26 entries, 2130904490, because its run 2130904464
     * to 2130904486 fills slots 0 to 22 and three more ids follow.
     */
    public static final int index25_1 = 25;
    /**
     * Slot 41 is the last of attrSetMixed, holding 2130904549; one step further, at 42, only
     * attrSetLarge still has entries.
     */
    public static final int index41_1 = 41;
    public static final int index5_1 = 5;
    public static final int index4_3 = 4;
    public static final int index25_2 = 25;
    public static final int index28_1 = 28;
    public static final int index0_6 = 0;
    public static final int index38_1 = 38;
    /**
     * Slot 1 is the last of each two-entry set, for example 2130903141 in attrPairAlt and
     * 2130904335 in attrSetCommonPair.
     */
    public static final int index1_1 = 1;
    public static final int index41_2 = 41;
    /**
     * Slot 7 is the last of attrSetFlags's eight entries, 2130903732.
     */
    public static final int index7_1 = 7;
    public static final int index0_7 = 0;
    public static final int index14_1 = 14;
    public static final int index1_2 = 1;
    public static final int index5_2 = 5;
    public static final int index33_2 = 33;
    public static final int index6_3 = 6;
    public static final int index19_2 = 19;
    public static final int index0_8 = 0;
    public static final int index2_6 = 2;
    public static final int index5_3 = 5;
    public static final int index27_1 = 27;
    public static final int index1_3 = 1;
    public static final int index0_9 = 0;
    public static final int index1_4 = 1;
    public static final int index16_1 = 16;
    public static final int index36_2 = 36;
    public static final int index0_10 = 0;
    public static final int index44_1 = 44;
    public static final int index3_2 = 3;
    public static final int index1_5 = 1;
    public static final int index35_1 = 35;
    public static final int index1_6 = 1;
    /**
     * Slot 9 closes each ten-entry set: attrSetDigits gives 2130903327, attrSetTheme 2130904683
     * and attrSetMixedTen 2130903577.
     */
    public static final int index9_1 = 9;
    public static final int index27_2 = 27;
    public static final int index4_4 = 4;
    public static final int index0_11 = 0;
    public static final int index0_12 = 0;
    public static final int index10_1 = 10;
    public static final int index46_1 = 46;
    public static final int index5_4 = 5;
    public static final int index1_7 = 1;
    public static final int index7_2 = 7;
    public static final int index11_2 = 11;
    public static final int index7_3 = 7;
    public static final int index2_7 = 2;
    public static final int index7_4 = 7;
    public static final int index11_3 = 11;
    public static final int index8_2 = 8;
    public static final int index5_5 = 5;
    public static final int index0_13 = 0;
    public static final int index1_8 = 1;
    public static final int index14_2 = 14;
    public static final int index24_1 = 24;
    public static final int index3_3 = 3;
    public static final int index0_14 = 0;
    public static final int index51_1 = 51;
    public static final int index2_8 = 2;
    public static final int index6_4 = 6;
    public static final int index0_15 = 0;
    public static final int index0_16 = 0;
    public static final int index4_5 = 4;
    public static final int index5_6 = 5;
    public static final int index43_1 = 43;
    public static final int index3_4 = 3;
    public static final int index23_2 = 23;
    public static final int index9_2 = 9;
    public static final int index40_1 = 40;
    public static final int index31_1 = 31;
    public static final int index2_9 = 2;
    public static final int index5_7 = 5;
    public static final int index1_9 = 1;
    public static final int index0_17 = 0;
    public static final int index1_10 = 1;
    public static final int index32_1 = 32;
    public static final int index1_11 = 1;
    public static final int index1_12 = 1;
    public static final int index17_2 = 17;
    public static final int index2_10 = 2;
    public static final int index1_13 = 1;
    public static final int index3_5 = 3;
    public static final int index12_1 = 12;
    public static final int index9_3 = 9;
    /**
     * Slot 15 is the last of attrSetSystemHeavy's 16 entries, 2130904544, reached after twelve
     * smaller ids and three 0x7f ones.
     */
    public static final int index15_1 = 15;
    public static final int index21_1 = 21;
    public static final int index37_1 = 37;
    public static final int index5_8 = 5;
    public static final int index20_2 = 20;
    public static final int index3_6 = 3;
    public static final int index31_2 = 31;
    public static final int index21_2 = 21;
    public static final int index13_1 = 13;
    public static final int index29_1 = 29;
    public static final int index15_2 = 15;
    public static final int index2_11 = 2;
    public static final int index1_14 = 1;
    public static final int index0_18 = 0;
    public static final int index9_4 = 9;
    public static final int index3_7 = 3;
    public static final int index21_3 = 21;
    public static final int index37_2 = 37;
    public static final int index2_12 = 2;
    public static final int index6_5 = 6;
    public static final int index2_13 = 2;
    public static final int index6_6 = 6;
    public static final int index9_5 = 9;
    public static final int index3_8 = 3;
    public static final int index10_2 = 10;
    public static final int index1_15 = 1;
    public static final int index4_6 = 4;
    public static final int index28_2 = 28;
    public static final int index29_2 = 29;
    public static final int index32_2 = 32;
    public static final int index4_7 = 4;
    public static final int index60_1 = 60;
    public static final int index10_3 = 10;
    public static final int index59_1 = 59;
    public static final int index3_9 = 3;
    public static final int index1_16 = 1;
    public static final int index3_10 = 3;
    public static final int index13_2 = 13;
    public static final int index6_7 = 6;
    public static final int index19_3 = 19;
    public static final int index1_17 = 1;
    public static final int index9_6 = 9;
    public static final int index30_1 = 30;
    public static final int index0_19 = 0;
    public static final int index4_8 = 4;
    public static final int index0_20 = 0;
    public static final int index9_7 = 9;
    public static final int index2_14 = 2;
    public static final int index0_21 = 0;
    public static final int index50_1 = 50;
    public static final int index26_1 = 26;
    public static final int index7_5 = 7;
    public static final int index1_18 = 1;
    public static final int index63_1 = 63;
    public static final int index5_9 = 5;
    public static final int index16_2 = 16;
    public static final int index24_2 = 24;
    public static final int index17_3 = 17;
    public static final int index13_3 = 13;
    public static final int index23_3 = 23;
    public static final int index2_15 = 2;
    public static final int index11_4 = 11;
    public static final int index8_3 = 8;
    public static final int index1_19 = 1;
    public static final int index8_4 = 8;
    public static final int index8_5 = 8;
    public static final int index6_8 = 6;
    public static final int index12_2 = 12;
    public static final int index1_20 = 1;
    public static final int index10_4 = 10;
    public static final int index35_2 = 35;
    public static final int index0_22 = 0;
    public static final int index0_23 = 0;
    public static final int index10_5 = 10;
    public static final int index6_9 = 6;
    public static final int index12_3 = 12;
    public static final int index7_6 = 7;
    public static final int index49_1 = 49;
    public static final int index15_3 = 15;
    public static final int index45_1 = 45;
    public static final int index13_4 = 13;
    public static final int index12_4 = 12;
    public static final int index18_1 = 18;
    public static final int index14_3 = 14;
    public static final int index9_8 = 9;
    public static final int index7_7 = 7;
    public static final int index13_5 = 13;
    public static final int index39_1 = 39;
    public static final int index0_24 = 0;
    public static final int index20_3 = 20;
    public static final int index5_10 = 5;
    public static final int index14_4 = 14;
    public static final int index0_25 = 0;
    public static final int index0_26 = 0;
    public static final int index22_1 = 22;
    public static final int index6_10 = 6;
    public static final int index40_2 = 40;
    public static final int index4_9 = 4;
    public static final int index14_5 = 14;
    public static final int index1_21 = 1;
    public static final int index2_16 = 2;
    public static final int index4_10 = 4;
    public static final int index1_22 = 1;
    public static final int index34_1 = 34;
    public static final int index24_3 = 24;
    public static final int index8_6 = 8;
    public static final int index2_17 = 2;
    public static final int index4_11 = 4;
    public static final int index7_8 = 7;
    public static final int index18_2 = 18;
    public static final int index11_5 = 11;
    public static final int index5_11 = 5;
    public static final int index14_6 = 14;
    public static final int index3_11 = 3;
    public static final int index7_9 = 7;
    public static final int index9_9 = 9;
    public static final int index7_10 = 7;
    public static final int index6_11 = 6;
    public static final int index1_23 = 1;
    public static final int index16_3 = 16;
    public static final int index10_6 = 10;
    public static final int index34_2 = 34;
    public static final int index42_1 = 42;
    public static final int index2_18 = 2;
    public static final int index4_12 = 4;
    public static final int index30_2 = 30;
    public static final int index12_5 = 12;
    public static final int index1_24 = 1;
    public static final int index12_6 = 12;
    public static final int index15_4 = 15;
    public static final int index22_2 = 22;
    public static final int index8_7 = 8;
    public static final int index16_4 = 16;
    public static final int index19_4 = 19;
    public static final int index18_3 = 18;
    public static final int index1_25 = 1;
    public static final int index2_19 = 2;
    public static final int index15_5 = 15;
    public static final int index1_26 = 1;
    public static final int index16_5 = 16;
    public static final int index53_1 = 53;
    public static final int index26_2 = 26;
    public static final int index48_1 = 48;
    public static final int index57_1 = 57;
    public static final int index0_27 = 0;
    public static final int index25_3 = 25;
    public static final int index22_3 = 22;
    public static final int index6_12 = 6;
    public static final int index8_8 = 8;
    public static final int index0_28 = 0;
    /**
     * Highest position in the class; only attrSetLarge, with 65 entries, reaches it, and there it
     * gives 2130904457.
     */
    public static final int index64_1 = 64;
    public static final int index3_12 = 3;
    public static final int index52_1 = 52;
    public static final int index8_9 = 8;
    public static final int index20_4 = 20;
    public static final int index39_2 = 39;
    public static final int index0_29 = 0;
    public static final int index0_30 = 0;

    /**
     * Two consecutive ids, 2130903654 and 2130903655, so slots 0 and 1 differ by exactly one.
     */
    public static final int[] attrSetSequentialPair = new int[]{2130903654, 2130903655};

    /**
     * Seven ids, all at or above 2130706432, so no id from the lower range appears here.
     */
    public static final int[] attrSetAppSeven = new int[]{2130903123, 2130903133, 2130903135, 2130903522, 2130903734, 2130903805, 2130904656};

    /**
     * Eighteen ids: two below 2130706432 in slots 0 and 1, then sixteen 0x7f ids ending with the
     * pair also held by attrSetCommonPair.
     */
    public static final int[] attrSetSizes = new int[]{16843039, 16843840, 2130903131, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903148, 2130903149, 2130903150, 2130903502, 2130903817, 2130903819, 2130903820, 2130903823, 2130904332, 2130904335};

    /**
     * Forty-two ids: seven below 2130706432 fill slots 0 to 6, so the first 0x7f id, 2130903208,
     * sits at slot 7; its first id, 16842804, also leads attrSetLowSystemTriple and
     * attrSetSmallMixed.
     */
    public static final int[] attrSetMixed = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903208, 2130903209, 2130903212, 2130903213, 2130903215, 2130903216, 2130903217, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903230, 2130903231, 2130903232, 2130903234, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903431, 2130903513, 2130903525, 2130903529, 2130904300, 2130904332, 2130904335, 2130904342, 2130904540, 2130904549};

    /**
     * Seven ids that include attrSetTrio's last two with 2130904348 between them; 2130904329 is
     * slot 4 here but slot 1 in attrSetTrio, so a position from one set cannot be reused for the
     * other.
     */
    public static final int[] attrSetTrioExtended = new int[]{2130903207, 2130903226, 2130903227, 2130903228, 2130904329, 2130904348, 2130904349};

    public static final int[] attrSetSparsePair = new int[]{2130903245, 2130903248};

    /**
     * Its middle id, 2130903726, is also the single id of attrSetLone, where it sits at slot 0
     * instead of slot 1.
     */
    public static final int[] attrTriple = new int[]{2130903246, 2130903726, 2130904330};

    public static final int[] attrPairAlt = new int[]{2130903140, 2130903141};

    /**
     * Holds only the first id of attrPairAlt, so slot 0 agrees between them but slot 1 exists only
     * in attrPairAlt.
     */
    public static final int[] attrSingle = new int[]{2130903140};

    public static final int[] attrSetLayout = new int[]{2130903571, 2130903663};

    /**
     * Three ids: two below 2130706432, then 2130903499 at slot 2.
     */
    public static final int[] attrSetPrimary = new int[]{16843017, 16843264, 2130903499};

    public static final int[] attrSetOne = new int[]{16843296};

    /**
     * Twenty-one ids: six below 2130706432 in slots 0 to 5, whose consecutive values 16843191 to
     * 16843194 sit at slots 1 to 4 here but at slots 0 to 3 in attrSetMixedTen.
     */
    public static final int[] attrSetExtended = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903131, 2130903132, 2130903322, 2130903418, 2130903524, 2130903526, 2130903527, 2130903528, 2130903530, 2130903531, 2130904300, 2130904332, 2130904335, 2130904445, 2130904446};

    public static final int[] attrSetTrio = new int[]{2130903206, 2130904329, 2130904349};

    /**
     * Ten ids, one below 2130706432 at slot 0 followed by runs 2130903379 to 2130903382 and
     * 2130904681 to 2130904683.
     */
    public static final int[] attrSetTheme = new int[]{16843277, 2130903379, 2130903380, 2130903381, 2130903382, 2130903804, 2130904286, 2130904681, 2130904682, 2130904683};

    public static final int[] attrSetMixedTen = new int[]{16843191, 16843192, 16843193, 16843194, 2130903555, 2130903564, 2130903565, 2130903572, 2130903573, 2130903577};

    /**
     * Same two ids, in the same order, as attrSetAnimAlt; each initializer creates its own array
     * object, so writing into one leaves the other unchanged.
     */
    public static final int[] attrSetAnim = new int[]{2130903184, 2130904654};

    public static final int[] attrSetAnimAlt = new int[]{2130903184, 2130904654};

    /**
     * These two ids also appear side by side in attrSetSizes, attrSetMixed, attrSetExtended and
     * attrSetLarge, at slots 16 and 17, 38 and 39, 17 and 18, and 55 and 56 respectively.
     */
    public static final int[] attrSetCommonPair = new int[]{2130904332, 2130904335};

    /**
     * Differs from attrSetLowSystemTriple only in slot 0 (16843958 here, 16842804 there); slots 1
     * and 2 hold the same ids in both.
     */
    public static final int[] attrSetHighSystemTriple = new int[]{16843958, 16844159, 2130903662};

    public static final int[] attrSetLowSystemTriple = new int[]{16842804, 16844159, 2130903662};

    public static final int[] attrSetTriple = new int[]{2130903798, 2130904451, 2130904575};

    public static final int[] attrSetLone = new int[]{2130903726};

    public static final int[] attrSetUnit = new int[]{2130903147};

    /**
     * Ten ids in two runs, 2130903317 to 2130903321 and 2130903323 to 2130903327; 2130903322 is
     * absent here and appears in attrSetExtended, so from slot 5 on each value is the slot plus
     * 2130903318 rather than plus 2130903317.
     */
    public static final int[] attrSetDigits = new int[]{2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903323, 2130903324, 2130903325, 2130903326, 2130903327};

    public static final int[] attrSetFlags = new int[]{16843039, 2130903094, 2130903107, 2130903128, 2130903131, 2130903132, 2130903418, 2130903732};

    /**
     * Twenty-six ids that mostly step by one, so slot n holds 2130904464 plus n up to slot 22;
     * 2130904487 is absent, making slots 23 to 25 hold 2130904464 plus n plus 1.
     */
    public static final int[] attrSetSequence = new int[]{2130904464, 2130904465, 2130904466, 2130904467, 2130904468, 2130904469, 2130904470, 2130904471, 2130904472, 2130904473, 2130904474, 2130904475, 2130904476, 2130904477, 2130904478, 2130904479, 2130904480, 2130904481, 2130904482, 2130904483, 2130904484, 2130904485, 2130904486, 2130904488, 2130904489, 2130904490};

    /**
     * Sixteen ids, twelve of them below 2130706432, the largest count of lower-range ids among
     * these arrays.
     */
    public static final int[] attrSetSystemHeavy = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903487, 2130903496, 2130904510, 2130904544};

    public static final int[] attrSetOnly = new int[]{2130904542};

    /**
     * Sixty-five ids, the longest array here, with five below 2130706432 in slots 0 to 4; its
     * first 0x7f run, 2130903160 to 2130903170, fills slots 5 to 15, so slot n there holds
     * 2130903155 plus n.
     */
    public static final int[] attrSetLarge = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903442, 2130903508, 2130903509, 2130903510, 2130903511, 2130903516, 2130903517, 2130903518, 2130903519, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903843, 2130903844, 2130903845, 2130903852, 2130903853, 2130903854, 2130904332, 2130904335, 2130904430, 2130904431, 2130904432, 2130904433, 2130904434, 2130904455, 2130904456, 2130904457};

    /**
     * Three ids: one below 2130706432 at slot 0 and the consecutive pair 2130903429 and 2130903430
     * at slots 1 and 2.
     */
    public static final int[] attrSetSmallMixed = new int[]{16842804, 2130903429, 2130903430};
}
