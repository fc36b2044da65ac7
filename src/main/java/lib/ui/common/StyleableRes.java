/*
 * Holds position constants and ordered int arrays meant to be used in pairs: each STYLEABLE_ array
 * lists ids in ascending order, its SIZE_ suffix matches its length, and each INDEX_ constant is a
 * position to look up in one of those arrays. Nothing here links an index to its array, so the
 * pairing lives entirely in the code that reads them; an index is only valid below the length of
 * the array it is used with.
 */
package lib.ui.common;

/**
 * Styleable attribute arrays and the indices into them.
 */

public final class StyleableRes
{
    /**
     * Index fields are constant variables, so javac inlines their values into callers, while the
     * arrays below are read at run time; a changed index reaches callers only after they are
     * recompiled.
     */
    public static final int INDEX_4_A = 4;
    public static final int INDEX_15_A = 15;
    public static final int INDEX_5_A = 5;
    public static final int INDEX_10_A = 10;
    public static final int INDEX_3_A = 3;
    /**
     * Several names share one value, as INDEX_10_A and INDEX_10_B do; they are separate constants,
     * so editing one leaves the other and its callers untouched.
     */
    public static final int INDEX_10_B = 10;
    public static final int INDEX_6_A = 6;
    public static final int INDEX_12_A = 12;
    public static final int INDEX_14_A = 14;
    public static final int INDEX_5_B = 5;
    public static final int INDEX_14_B = 14;
    /**
     * Any index of 22 or more, such as this 30, fits only the 34-entry array among those declared
     * here, since the next longest holds 22 entries.
     */
    public static final int INDEX_30 = 30;
    public static final int INDEX_0_A = 0;
    public static final int INDEX_16_A = 16;
    public static final int INDEX_6_B = 6;
    public static final int INDEX_13_A = 13;
    public static final int INDEX_7_A = 7;
    public static final int INDEX_16_B = 16;
    public static final int INDEX_1_A = 1;
    public static final int INDEX_6_C = 6;
    public static final int INDEX_13_B = 13;
    public static final int INDEX_1_B = 1;
    public static final int INDEX_4_B = 4;
    public static final int INDEX_11_A = 11;
    public static final int INDEX_3_B = 3;
    /**
     * Position 17 is the last slot of the 18-entry array and is also valid in the 22- and 34-entry
     * arrays, but in no shorter one.
     */
    public static final int INDEX_17_A = 17;
    public static final int INDEX_4_C = 4;
    /**
     * Positions 18 through 21 need at least 19 entries, which only the 22- and 34-entry arrays
     * here provide.
     */
    public static final int INDEX_18_A = 18;
    public static final int INDEX_1_C = 1;
    public static final int INDEX_0_B = 0;
    public static final int INDEX_3_C = 3;
    public static final int INDEX_7_B = 7;
    public static final int INDEX_6_D = 6;
    public static final int INDEX_1_D = 1;
    public static final int INDEX_7_C = 7;
    public static final int INDEX_5_C = 5;
    public static final int INDEX_17_B = 17;
    public static final int INDEX_2_A = 2;
    public static final int INDEX_0_C = 0;
    public static final int INDEX_9_A = 9;
    public static final int INDEX_6_E = 6;
    public static final int INDEX_9_B = 9;
    public static final int INDEX_6_F = 6;
    public static final int INDEX_2_B = 2;
    public static final int INDEX_15_B = 15;
    public static final int INDEX_2_C = 2;
    public static final int INDEX_5_D = 5;
    public static final int INDEX_5_E = 5;
    public static final int INDEX_31 = 31;
    public static final int INDEX_16_C = 16;
    public static final int INDEX_11_B = 11;
    public static final int INDEX_0_D = 0;
    public static final int INDEX_4_D = 4;
    public static final int INDEX_0_E = 0;
    public static final int INDEX_20_A = 20;
    public static final int INDEX_3_D = 3;
    public static final int INDEX_8_A = 8;
    public static final int INDEX_8_B = 8;
    public static final int INDEX_8_C = 8;
    public static final int INDEX_3_E = 3;
    public static final int INDEX_6_G = 6;
    public static final int INDEX_0_F = 0;
    public static final int INDEX_2_D = 2;
    public static final int INDEX_11_C = 11;
    public static final int INDEX_27 = 27;
    public static final int INDEX_1_E = 1;
    public static final int INDEX_5_F = 5;
    public static final int INDEX_0_G = 0;
    public static final int INDEX_19_A = 19;
    public static final int INDEX_3_F = 3;
    public static final int INDEX_8_D = 8;
    public static final int INDEX_10_C = 10;
    public static final int INDEX_7_D = 7;
    public static final int INDEX_4_E = 4;
    public static final int INDEX_3_G = 3;
    public static final int INDEX_28 = 28;
    public static final int INDEX_26 = 26;
    public static final int INDEX_7_E = 7;
    public static final int INDEX_2_E = 2;
    public static final int INDEX_9_C = 9;
    public static final int INDEX_0_H = 0;
    public static final int INDEX_20_B = 20;
    public static final int INDEX_5_G = 5;
    public static final int INDEX_7_F = 7;
    public static final int INDEX_13_C = 13;
    public static final int INDEX_21_A = 21;
    public static final int INDEX_0_I = 0;
    public static final int INDEX_4_F = 4;
    public static final int INDEX_11_D = 11;
    public static final int INDEX_19_B = 19;
    public static final int INDEX_4_G = 4;
    public static final int INDEX_18_B = 18;
    public static final int INDEX_0_J = 0;
    public static final int INDEX_12_B = 12;
    public static final int INDEX_4_H = 4;
    public static final int INDEX_8_E = 8;
    public static final int INDEX_6_H = 6;
    public static final int INDEX_12_C = 12;
    public static final int INDEX_2_F = 2;
    public static final int INDEX_1_F = 1;
    public static final int INDEX_23 = 23;
    public static final int INDEX_8_F = 8;
    public static final int INDEX_1_G = 1;
    public static final int INDEX_9_D = 9;
    public static final int INDEX_0_K = 0;
    public static final int INDEX_2_G = 2;
    public static final int INDEX_32 = 32;
    public static final int INDEX_10_D = 10;
    public static final int INDEX_22 = 22;
    public static final int INDEX_11_E = 11;
    public static final int INDEX_8_G = 8;
    public static final int INDEX_9_E = 9;
    public static final int INDEX_10_E = 10;
    public static final int INDEX_2_H = 2;
    public static final int INDEX_13_D = 13;
    public static final int INDEX_14_C = 14;
    public static final int INDEX_8_H = 8;
    public static final int INDEX_7_G = 7;
    public static final int INDEX_1_H = 1;
    public static final int INDEX_9_F = 9;
    public static final int INDEX_1_I = 1;
    public static final int INDEX_1_J = 1;
    public static final int INDEX_5_H = 5;
    public static final int INDEX_1_K = 1;
    public static final int INDEX_2_I = 2;
    public static final int INDEX_3_H = 3;
    public static final int INDEX_3_I = 3;
    public static final int INDEX_21_B = 21;
    public static final int INDEX_14_D = 14;
    public static final int INDEX_25 = 25;
    public static final int INDEX_0_L = 0;
    public static final int INDEX_29 = 29;
    public static final int INDEX_24 = 24;
    public static final int INDEX_33 = 33;
    public static final int INDEX_7_H = 7;
    public static final int INDEX_15_C = 15;
    public static final int INDEX_2_J = 2;
    public static final int INDEX_3_J = 3;
    public static final int INDEX_1_L = 1;
    public static final int INDEX_0_M = 0;
    public static final int INDEX_12_D = 12;
    /**
     * Arrays are final only as references: their elements can still be written through the field,
     * and such a write is seen by every reader because each access returns the same array object.
     */
    public static final int[] STYLEABLE_7F03036E_SIZE_2 = {2130969454, 2130969455};
    public static final int[] STYLEABLE_7F030333_SIZE_4 = {2130969395, 2130969396, 2130969398, 2130969400};
    /**
     * Values ascend in every array here, so the smaller ids always precede the larger ones;
     * inserting an id anywhere but the end shifts every later position and every index that points
     * past it.
     */
    public static final int[] STYLEABLE_01010095_SIZE_10 = {16842901, 16842903, 16842904, 16842927, 16842964,
            16843071, 2130969394, 2130969399,
            2130969421, 2130969423};
    public static final int[] STYLEABLE_7F030309_SIZE_4 = {2130969353, 2130969393, 2130969535, 2130969690};
    /**
     * The only array long enough for indices 22 to 33, where INDEX_33 selects 2130969716;
     * 2130969319 sits at position 4 here but at position 1 in STYLEABLE_7F0302E5_SIZE_9, so an
     * index written for one array gives a different id in another.
     */
    public static final int[] STYLEABLE_0101011F_SIZE_34 = {16843039, 16843040, 16843071, 16843072, 2130969319,
            2130969320, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969448, 2130969458, 2130969459, 2130969460, 2130969461,
            2130969478, 2130969479, 2130969480,
            2130969481, 2130969482, 2130969483, 2130969509, 2130969517, 2130969518, 2130969519,
            2130969520, 2130969532, 2130969533,
            2130969534, 2130969692, 2130969693, 2130969694, 2130969695,
            2130969716};
    /**
     * Two-entry arrays take only positions 0 and 1; an INDEX_ value of 2 or more used directly on
     * the array throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_010101A5_SIZE_2 = {16843173, 2130969468};
    public static final int[] STYLEABLE_7F030370_SIZE_2 = {2130969456, 2130969457};
    /**
     * The 01010095 arrays begin with the same id but diverge: 16842904 is at position 2 in the
     * ten-entry array and at position 1 in this nine-entry one and in the twelve-entry one.
     */
    public static final int[] STYLEABLE_01010095_SIZE_9 = {16842901, 16842904, 2130969318, 2130969471, 2130969493,
            2130969660, 2130969661, 2130969715,
            2130969717};
    public static final int[] STYLEABLE_01010095_SIZE_12 = {16842901, 16842904, 16842923, 16843039, 16843087,
            16843091, 16843101, 16843287,
            2130969473, 2130969474, 2130969475, 2130969658};
    /**
     * 2130969509 is at position 4 here and at position 21 in the 34-entry array, another case
     * where one id has different positions in different arrays.
     */
    public static final int[] STYLEABLE_7F0302E5_SIZE_9 = {2130969317, 2130969319, 2130969320, 2130969449, 2130969509,
            2130969510, 2130969511, 2130969512,
            2130969513};
    /**
     * Two consecutive runs: 2130969536 to 2130969549 fill positions 0 to 13, and 2130969639 to
     * 2130969646 fill positions 14 to 21.
     */
    public static final int[] STYLEABLE_7F0303C0_SIZE_22 = {2130969536, 2130969537, 2130969538, 2130969539, 2130969540,
            2130969541, 2130969542, 2130969543,
            2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969639,
            2130969640, 2130969641, 2130969642, 2130969643, 2130969644,
            2130969645, 2130969646};
    /**
     * Positions 0 to 14 are valid; 16842923 sits at position 4 here, at 2 in the twelve-entry
     * array and at 0 in the eighteen-entry array below.
     */
    public static final int[] STYLEABLE_01010095_SIZE_15 = {16842901, 16842903, 16842904, 16842906, 16842923,
            16842927, 16842964, 16842966,
            16842967, 16842968, 16842969, 16843091, 16843101, 16843121, 16843287};
    /**
     * After 16842923 at position 0 come seventeen consecutive values, 2130969697 to 2130969713, so
     * position n for n of 1 or more holds 2130969696 plus n; INDEX_17 selects 2130969713.
     */
    public static final int[] STYLEABLE_010100AB_SIZE_18 = {16842923, 2130969697, 2130969698, 2130969699, 2130969700,
            2130969701, 2130969702, 2130969703,
            2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710,
            2130969711, 2130969712, 2130969713};
}
