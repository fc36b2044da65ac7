/*
 * Pairs two kinds of constants: plain int positions from 0 to 126, and int arrays of identifiers.
 * Within each array the values are kept in ascending order, so entries below 0x7f000000 always
 * come before the 0x7f04 ones. In an index name, the number before the underscore equals the value
 * and the part after it only keeps repeated names unique, so index0_1 through index0_23 are all 0.
 * An array name gives its first element in hex and its length: styleable7f04004dSize29 starts at
 * 0x7f04004d and holds 29 entries.
 */
package app.resources;

public final class StyleableAttrs {
    /**
     * Constants with the same value, such as index1_1 and index1_2, compile to the same number.
     * Nothing in them ties a position to one particular array.
     */
    public static final int index1_1 = 1;
    public static final int index3_1 = 3;
    public static final int index11_1 = 11;
    public static final int index2_1 = 2;
    public static final int index27_1 = 27;
    public static final int index7_1 = 7;
    public static final int index2_2 = 2;
    public static final int index14_1 = 14;
    public static final int index1_2 = 1;
    public static final int index11_2 = 11;
    /**
     * Zero is the first position of any array here, so it is in range even for the single-entry
     * arrays styleable010100b3Size1, styleable0101013fSize1 and styleable7f040039Size1.
     */
    public static final int index0_1 = 0;
    public static final int index4_1 = 4;
    public static final int index2_3 = 2;
    public static final int index16_1 = 16;
    public static final int index18_1 = 18;
    public static final int index2_4 = 2;
    /**
     * Names without an underscore, such as this one, hold values that occur only once among the
     * index constants.
     */
    public static final int index23 = 23;
    public static final int index16_2 = 16;
    public static final int index3_2 = 3;
    public static final int index5_1 = 5;
    public static final int index4_2 = 4;
    public static final int index7_2 = 7;
    public static final int index24 = 24;
    public static final int index20_1 = 20;
    public static final int index6_1 = 6;
    public static final int index10_1 = 10;
    public static final int index13_1 = 13;
    public static final int index0_2 = 0;
    public static final int index3_3 = 3;
    public static final int index8_1 = 8;
    public static final int index7_3 = 7;
    public static final int index3_4 = 3;
    public static final int index10_2 = 10;
    public static final int index15_1 = 15;
    /**
     * Values from 116 to 126 exceed the last position of every array except
     * styleable01010057Size127, which has positions 0 to 126.
     */
    public static final int index116 = 116;
    public static final int index0_3 = 0;
    public static final int index22_1 = 22;
    public static final int index12_1 = 12;
    public static final int index1_3 = 1;
    public static final int index0_4 = 0;
    public static final int index11_3 = 11;
    public static final int index10_3 = 10;
    public static final int index1_4 = 1;
    public static final int index9_1 = 9;
    public static final int index14_2 = 14;
    public static final int index15_2 = 15;
    public static final int index3_5 = 3;
    public static final int index17_1 = 17;
    public static final int index1_5 = 1;
    public static final int index2_5 = 2;
    public static final int index0_5 = 0;
    public static final int index13_2 = 13;
    public static final int index0_6 = 0;
    public static final int index5_2 = 5;
    public static final int index14_3 = 14;
    public static final int index1_6 = 1;
    public static final int index25_1 = 25;
    public static final int index3_6 = 3;
    public static final int index0_7 = 0;
    public static final int index12_2 = 12;
    public static final int index0_8 = 0;
    public static final int index13_3 = 13;
    public static final int index15_3 = 15;
    public static final int index124 = 124;
    public static final int index22_2 = 22;
    public static final int index0_9 = 0;
    public static final int index2_6 = 2;
    public static final int index1_7 = 1;
    public static final int index28_1 = 28;
    public static final int index8_2 = 8;
    public static final int index20_2 = 20;
    public static final int index2_7 = 2;
    public static final int index9_2 = 9;
    public static final int index2_8 = 2;
    public static final int index17_2 = 17;
    public static final int index4_3 = 4;
    public static final int index7_4 = 7;
    public static final int index3_7 = 3;
    public static final int index3_8 = 3;
    public static final int index1_8 = 1;
    public static final int index123 = 123;
    public static final int index2_9 = 2;
    public static final int index26_1 = 26;
    public static final int index5_3 = 5;
    public static final int index121 = 121;
    public static final int index1_9 = 1;
    public static final int index2_10 = 2;
    public static final int index22_3 = 22;
    public static final int index14_4 = 14;
    public static final int index13_4 = 13;
    /**
     * 126 is the largest index value and exactly the last position of the 127-entry array. A value
     * of 127 would run one past its end.
     */
    public static final int index126 = 126;
    public static final int index3_9 = 3;
    public static final int index5_4 = 5;
    public static final int index8_3 = 8;
    public static final int index120 = 120;
    public static final int index0_10 = 0;
    public static final int index17_3 = 17;
    public static final int index2_11 = 2;
    public static final int index13_5 = 13;
    public static final int index16_3 = 16;
    public static final int index2_12 = 2;
    public static final int index4_4 = 4;
    public static final int index13_6 = 13;
    public static final int index125 = 125;
    public static final int index29 = 29;
    public static final int index19_1 = 19;
    public static final int index18_2 = 18;
    public static final int index0_11 = 0;
    public static final int index119 = 119;
    public static final int index118 = 118;
    public static final int index4_5 = 4;
    public static final int index21_1 = 21;
    public static final int index2_13 = 2;
    public static final int index122 = 122;
    public static final int index117 = 117;
    public static final int index27_2 = 27;
    public static final int index6_2 = 6;
    public static final int index4_6 = 4;
    public static final int index7_5 = 7;
    public static final int index1_10 = 1;
    public static final int index8_4 = 8;
    public static final int index6_3 = 6;
    public static final int index1_11 = 1;
    public static final int index3_10 = 3;
    public static final int index28_2 = 28;
    public static final int index4_7 = 4;
    /**
     * 86 is the only index value between 29 and 116.
     */
    public static final int index86 = 86;
    public static final int index7_6 = 7;
    public static final int index1_12 = 1;
    public static final int index10_4 = 10;
    public static final int index21_2 = 21;
    public static final int index0_12 = 0;
    public static final int index2_14 = 2;
    public static final int index15_4 = 15;
    public static final int index4_8 = 4;
    public static final int index0_13 = 0;
    public static final int index6_4 = 6;
    public static final int index18_3 = 18;
    public static final int index5_5 = 5;
    public static final int index1_13 = 1;
    public static final int index12_3 = 12;
    public static final int index4_9 = 4;
    public static final int index0_14 = 0;
    public static final int index5_6 = 5;
    public static final int index26_2 = 26;
    public static final int index5_7 = 5;
    public static final int index5_8 = 5;
    public static final int index8_5 = 8;
    public static final int index14_5 = 14;
    public static final int index2_15 = 2;
    public static final int index11_4 = 11;
    public static final int index15_5 = 15;
    public static final int index14_6 = 14;
    public static final int index10_5 = 10;
    public static final int index9_3 = 9;
    public static final int index1_14 = 1;
    public static final int index4_10 = 4;
    public static final int index3_11 = 3;
    public static final int index4_11 = 4;
    public static final int index9_4 = 9;
    public static final int index5_9 = 5;
    public static final int index1_15 = 1;
    public static final int index0_15 = 0;
    public static final int index8_6 = 8;
    public static final int index19_2 = 19;
    public static final int index20_3 = 20;
    public static final int index1_16 = 1;
    public static final int index0_16 = 0;
    public static final int index3_12 = 3;
    public static final int index0_17 = 0;
    public static final int index0_18 = 0;
    public static final int index0_19 = 0;
    public static final int index3_13 = 3;
    public static final int index7_7 = 7;
    public static final int index4_12 = 4;
    public static final int index12_4 = 12;
    public static final int index25_2 = 25;
    public static final int index17_4 = 17;
    public static final int index12_5 = 12;
    public static final int index2_16 = 2;
    public static final int index7_8 = 7;
    public static final int index6_5 = 6;
    public static final int index3_14 = 3;
    public static final int index10_6 = 10;
    public static final int index9_5 = 9;
    public static final int index2_17 = 2;
    public static final int index1_17 = 1;
    public static final int index0_20 = 0;
    public static final int index12_6 = 12;
    public static final int index0_21 = 0;
    public static final int index5_10 = 5;
    public static final int index0_22 = 0;
    public static final int index2_18 = 2;
    /**
     * index0_23 is the last of the twenty-three constants whose value is 0.
     */
    public static final int index0_23 = 0;
    public static final int index5_11 = 5;
    public static final int index1_18 = 1;
    public static final int index1_19 = 1;
    public static final int index11_5 = 11;
    public static final int index6_6 = 6;
    public static final int index3_15 = 3;
    public static final int index6_7 = 6;
    /**
     * Name check: 2130968653 - 2130968576 (0x7f040000) = 77 = 0x4d, so the first entry is
     * 0x7f04004d, and counting the list gives the 29 that Size29 states. Five of the six entries
     * of styleable7f04004dSize6 also appear here, so only the Size part tells the two names apart.
     */
    public static final int[] styleable7f04004dSize29 = {2130968653, 2130968660, 2130968661, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968863, 2130968879, 2130968880, 2130968904, 2130968993, 2130969000, 2130969006, 2130969007, 2130969010, 2130969021, 2130969039, 2130969151, 2130969252, 2130969302, 2130969309, 2130969310, 2130969878, 2130969882, 2130969973, 2130969985};
    /**
     * Holds one identifier, so position 0 is the only one in range.
     */
    public static final int[] styleable010100b3Size1 = {16842931};
    public static final int[] styleable0101013fSize1 = {16843071};
    /**
     * Starts with the same value as the 29-entry array, but 2130968766 appears only here and not
     * in styleable7f04004dSize29. Because of that, position 2 means a different identifier in each
     * array.
     */
    public static final int[] styleable7f04004dSize6 = {2130968653, 2130968660, 2130968766, 2130968993, 2130969882, 2130969985};
    /**
     * One low identifier, 16842994, is followed by seven 0x7f04 values. The ascending order puts
     * it at position 0. The same value is at position 1 of styleable010100d0Size3.
     */
    public static final int[] styleable010100f2Size8 = {16842994, 2130968707, 2130968708, 2130969139, 2130969140, 2130969248, 2130969773, 2130969781};
    public static final int[] styleable01010119Size4 = {16843033, 2130969796, 2130969971, 2130969972};
    public static final int[] styleable01010142Size4 = {16843074, 2130969966, 2130969967, 2130969968};
    /**
     * Both this array and the next begin with 16842804, which is 0x01010000 (16842752) + 0x34
     * (52). This one holds only values below 0x7f000000.
     */
    public static final int[] styleable01010034Size7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * After the shared first entry come twenty 0x7f04 values. The last two, 2130969922 and
     * 2130969950, and the earlier 2130968973 and 2130968982, are also the four 0x7f04 entries of
     * styleable01010095Size16.
     */
    public static final int[] styleable01010034Size21 = {16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895, 2130968896, 2130968951, 2130968973, 2130968982, 2130969061, 2130969132, 2130969922, 2130969950};
    /**
     * The largest array: two low entries followed by 125 in the 0x7f04 block, 127 in all. The
     * values skip in places (2130968604 is followed by 2130968606), so a position cannot be worked
     * out by subtracting a base value. For example, 2130968594 sits at position 4, not 2130968594
     * - 2130968592 + 2. Inserting an entry shifts every later position by one.
     */
    public static final int[] styleable01010057Size127 = {16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968646, 2130968683, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968709, 2130968710, 2130968722, 2130968731, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968803, 2130968804, 2130968810, 2130968835, 2130968876, 2130968877, 2130968878, 2130968881, 2130968883, 2130968898, 2130968899, 2130968901, 2130968902, 2130968903, 2130969006, 2130969019, 2130969135, 2130969136, 2130969137, 2130969138, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969280, 2130969281, 2130969282, 2130969301, 2130969303, 2130969722, 2130969724, 2130969725, 2130969726, 2130969754, 2130969755, 2130969756, 2130969757, 2130969792, 2130969793, 2130969889, 2130969933, 2130969935, 2130969936, 2130969937, 2130969939, 2130969940, 2130969941, 2130969942, 2130969945, 2130969946, 2130969987, 2130969988, 2130969989, 2130969990, 2130970018, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036};
    /**
     * Single entry: 0x7f040000 (2130968576) + 0x39 (57) = 2130968633.
     */
    public static final int[] styleable7f040039Size1 = {2130968633};
    /**
     * One low entry followed by three 0x7f04 values. 0x01010107 is 16842752 + 263 = 16843015, the
     * first element.
     */
    public static final int[] styleable01010107Size4 = {16843015, 2130968705, 2130968711, 2130968712};
    /**
     * Shares only its first entry, 16842927, with styleable010100afSize30. Neither its other low
     * values nor its four 0x7f04 values appear in that array.
     */
    public static final int[] styleable010100afSize9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968880, 2130968882, 2130969208, 2130969769};
    /**
     * Holds just two consecutive low values, so positions 0 and 1 are the only ones in range.
     */
    public static final int[] styleable010102acSize2 = {16843436, 16843437};
    /**
     * Holds six low values. 16843232 is the one that styleable01010002Size23 lacks.
     */
    public static final int[] styleable0101000eSize6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Thirteen low entries are followed by ten 0x7f04 entries. Because 16842754 and 16843014 come
     * first here, shared values land at different positions: 16843156 is at position 2 of
     * styleable0101000eSize6 but at position 4 here.
     */
    public static final int[] styleable01010002Size23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968605, 2130968625, 2130968627, 2130968635, 2130968819, 2130969016, 2130969017, 2130969259, 2130969767, 2130969992};
    /**
     * Its first entry, 16842926 (0x010100ae), is also at position 1 of styleable01010057Size127.
     * It is followed by six consecutive low values, 16843052 to 16843057, and two 0x7f04 values.
     */
    public static final int[] styleable010100aeSize9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969307, 2130969876};
    /**
     * 16843126 here is also at position 1 of styleable010100b2Size5.
     */
    public static final int[] styleable01010176Size3 = {16843126, 16843465, 2130969266};
    /**
     * Contains no low entries: 0x7f0402b4 works out to 2130968576 + 692 = 2130969268, followed by
     * 2130969274.
     */
    public static final int[] styleable7f0402b4Size2 = {2130969268, 2130969274};
    /**
     * Four low entries are followed by thirteen 0x7f04 values. Its first value, 16842970, is also
     * at position 1 of styleable01010000Size5.
     */
    public static final int[] styleable010100daSize17 = {16842970, 16843039, 16843296, 16843364, 2130968759, 2130968811, 2130968871, 2130968989, 2130969018, 2130969062, 2130969718, 2130969719, 2130969752, 2130969753, 2130969877, 2130969886, 2130970020};
    /**
     * Its last entry, 2130969302, also appears in styleable7f04004dSize29 and
     * styleable010100afSize30, but not in styleable01010057Size127, which jumps from 2130969301 to
     * 2130969303.
     */
    public static final int[] styleable010100b2Size5 = {16842930, 16843126, 16843131, 16843362, 2130969302};
    /**
     * Twelve low entries come first, starting at 0x01010095 = 16842901, so the four 0x7f04 values
     * sit at positions 12 to 15.
     */
    public static final int[] styleable01010095Size16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968973, 2130968982, 2130969922, 2130969950};
    /**
     * Two low entries are followed by twenty-eight 0x7f04 values. The run 2130968820 to 2130968825
     * also appears in styleable7f04004dSize29.
     */
    public static final int[] styleable010100afSize30 = {16842927, 16843072, 2130968706, 2130968783, 2130968784, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130969151, 2130969152, 2130969201, 2130969209, 2130969249, 2130969250, 2130969302, 2130969878, 2130969880, 2130969881, 2130969973, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984};
    /**
     * Begins with 16842752, exactly 0x01010000 and the smallest value in any array of this class.
     */
    public static final int[] styleable01010000Size5 = {16842752, 16842970, 2130969270, 2130969273, 2130969952};
    public static final int[] styleable010100d4Size3 = {16842964, 2130968662, 2130968663};
    /**
     * All three entries are below 0x7f000000. 16842960 is also in styleable0101000eSize6 and
     * styleable01010002Size23.
     */
    public static final int[] styleable010100d0Size3 = {16842960, 16842994, 16842995};
}
