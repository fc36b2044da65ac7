/*
 * Holds int arrays of attribute ids together with named int positions into them, so code can pick
 * one entry out of an array by a constant rather than a bare number. No index constant is linked
 * to a particular array in code. A position only means something for the array it was made for,
 * and it must stay below that array's length. Every member is static and final, and the class
 * keeps no other state.
 */
package app.lib.ui.resources;

/* Attribute arrays and the index positions of their entries. */
public final class AttrRes{
    /**
     * Each index field is a compile-time constant, so Java copies its value into any class that
     * reads it, and changing a value here means recompiling those readers too. Many fields repeat
     * a value (index0_1 through index0_28 all hold 0), so equal values do not mean the same entry.
     */
    public static final int index7_1=7;
    public static final int index8_1=8;
    public static final int index15_1=15;
    public static final int index6_1=6;
    public static final int index5_1=5;
    public static final int index17_1=17;
    public static final int index0_1=0;
    public static final int index1_1=1;
    public static final int index5_2=5;
    public static final int index4_1=4;
    public static final int index5_3=5;
    /**
     * 49 is past the end of every array here except attrs_0101000e, which has 65 entries
     * (positions 0 to 64). Used on any other array, it throws ArrayIndexOutOfBoundsException.
     */
    public static final int index49=49;
    public static final int index19_1=19;
    public static final int index11_1=11;
    public static final int index4_2=4;
    /**
     * 62 is the first position of the last run in attrs_0101000e, so it is valid for that array
     * alone.
     */
    public static final int index62=62;
    /**
     * Positions 21 through 41, such as this 36, fit only attrs_01010034 (42 entries) and
     * attrs_0101000e (65 entries).
     */
    public static final int index36_1=36;
    public static final int index6_2=6;
    public static final int index36_2=36;
    public static final int index7_2=7;
    public static final int index12_1=12;
    public static final int index12_2=12;
    public static final int index9_1=9;
    /**
     * 32 is in range only for attrs_01010034 and attrs_0101000e, and it selects a different id in
     * each of them.
     */
    public static final int index32_1=32;
    /**
     * Positions 18 to 20 fit three arrays: attrs_010100d4 (21 entries), attrs_01010034 and
     * attrs_0101000e. attrs_0101011f has 18 entries and stops at 17.
     */
    public static final int index18_1=18;
    public static final int index7_3=7;
    public static final int index5_4=5;
    public static final int index19_2=19;
    public static final int index11_2=11;
    public static final int index0_2=0;
    public static final int index15_2=15;
    public static final int index9_2=9;
    public static final int index0_3=0;
    public static final int index0_4=0;
    public static final int index3_1=3;
    public static final int index1_2=1;
    public static final int index1_3=1;
    public static final int index26_1=26;
    public static final int index1_4=1;
    public static final int index10_1=10;
    public static final int index0_5=0;
    public static final int index27_1=27;
    public static final int index0_6=0;
    public static final int index2_1=2;
    public static final int index2_2=2;
    public static final int index2_3=2;
    public static final int index7_4=7;
    public static final int index19_3=19;
    public static final int index8_2=8;
    public static final int index2_4=2;
    public static final int index28_1=28;
    public static final int index15_3=15;
    public static final int index45=45;
    public static final int index0_7=0;
    public static final int index2_5=2;
    public static final int index0_8=0;
    public static final int index8_3=8;
    public static final int index4_3=4;
    public static final int index2_6=2;
    public static final int index21_1=21;
    public static final int index1_5=1;
    public static final int index11_3=11;
    public static final int index43=43;
    public static final int index0_9=0;
    public static final int index2_7=2;
    public static final int index32_2=32;
    public static final int index34_1=34;
    public static final int index3_2=3;
    public static final int index0_10=0;
    public static final int index2_8=2;
    public static final int index1_6=1;
    public static final int index4_4=4;
    public static final int index0_11=0;
    public static final int index59=59;
    public static final int index0_12=0;
    public static final int index0_13=0;
    public static final int index10_2=10;
    public static final int index2_9=2;
    public static final int index31_1=31;
    public static final int index14_1=14;
    public static final int index10_3=10;
    public static final int index9_3=9;
    public static final int index33_1=33;
    public static final int index61=61;
    public static final int index0_14=0;
    public static final int index18_2=18;
    public static final int index6_3=6;
    public static final int index37_1=37;
    public static final int index1_7=1;
    public static final int index52=52;
    public static final int index5_5=5;
    public static final int index2_10=2;
    public static final int index0_15=0;
    public static final int index10_4=10;
    public static final int index25_1=25;
    public static final int index4_5=4;
    public static final int index12_3=12;
    public static final int index0_16=0;
    public static final int index7_5=7;
    public static final int index60=60;
    public static final int index24_1=24;
    public static final int index0_17=0;
    public static final int index6_4=6;
    public static final int index1_8=1;
    public static final int index29_1=29;
    public static final int index39_1=39;
    public static final int index14_2=14;
    public static final int index1_9=1;
    public static final int index1_10=1;
    public static final int index5_6=5;
    public static final int index1_11=1;
    public static final int index4_6=4;
    public static final int index4_7=4;
    public static final int index39_2=39;
    public static final int index0_18=0;
    public static final int index1_12=1;
    public static final int index1_13=1;
    public static final int index17_2=17;
    public static final int index7_6=7;
    public static final int index6_5=6;
    public static final int index12_4=12;
    public static final int index0_19=0;
    public static final int index47=47;
    public static final int index30_1=30;
    public static final int index9_4=9;
    public static final int index28_2=28;
    public static final int index48=48;
    public static final int index0_20=0;
    public static final int index2_11=2;
    public static final int index13_1=13;
    public static final int index40_1=40;
    public static final int index8_4=8;
    public static final int index1_14=1;
    public static final int index41_1=41;
    public static final int index22_1=22;
    public static final int index10_5=10;
    public static final int index9_5=9;
    public static final int index20_1=20;
    public static final int index16_1=16;
    public static final int index3_3=3;
    public static final int index53=53;
    public static final int index42=42;
    public static final int index0_21=0;
    public static final int index2_12=2;
    public static final int index9_6=9;
    public static final int index16_2=16;
    /**
     * 64 is the last position in attrs_0101000e and the largest index constant in the class, and
     * no other array reaches it.
     */
    public static final int index64=64;
    public static final int index0_22=0;
    public static final int index44=44;
    public static final int index21_2=21;
    public static final int index40_2=40;
    public static final int index3_4=3;
    public static final int index20_2=20;
    public static final int index5_7=5;
    public static final int index35_1=35;
    public static final int index46=46;
    public static final int index6_6=6;
    public static final int index6_7=6;
    public static final int index7_7=7;
    public static final int index6_8=6;
    public static final int index3_5=3;
    public static final int index1_15=1;
    public static final int index20_3=20;
    public static final int index22_2=22;
    public static final int index7_8=7;
    public static final int index14_3=14;
    public static final int index1_16=1;
    public static final int index9_7=9;
    public static final int index25_2=25;
    public static final int index3_6=3;
    public static final int index3_7=3;
    public static final int index14_4=14;
    public static final int index3_8=3;
    public static final int index2_13=2;
    public static final int index5_8=5;
    public static final int index1_17=1;
    public static final int index2_14=2;
    public static final int index34_2=34;
    public static final int index12_5=12;
    public static final int index24_2=24;
    public static final int index13_2=13;
    public static final int index13_3=13;
    public static final int index0_23=0;
    public static final int index15_4=15;
    public static final int index50=50;
    public static final int index8_5=8;
    public static final int index8_6=8;
    public static final int index8_7=8;
    public static final int index30_2=30;
    public static final int index1_18=1;
    public static final int index1_19=1;
    public static final int index33_2=33;
    public static final int index1_20=1;
    public static final int index4_8=4;
    public static final int index29_2=29;
    public static final int index5_9=5;
    public static final int index41_2=41;
    public static final int index1_21=1;
    public static final int index16_3=16;
    public static final int index11_4=11;
    public static final int index1_22=1;
    public static final int index6_9=6;
    public static final int index4_9=4;
    public static final int index13_4=13;
    public static final int index6_10=6;
    public static final int index51=51;
    public static final int index0_24=0;
    public static final int index3_9=3;
    public static final int index7_9=7;
    public static final int index57=57;
    public static final int index2_15=2;
    public static final int index4_10=4;
    public static final int index54=54;
    public static final int index3_10=3;
    public static final int index9_8=9;
    public static final int index23_1=23;
    public static final int index16_4=16;
    public static final int index27_2=27;
    public static final int index1_23=1;
    public static final int index0_25=0;
    public static final int index0_26=0;
    public static final int index31_2=31;
    public static final int index26_2=26;
    public static final int index58=58;
    public static final int index35_2=35;
    public static final int index2_16=2;
    public static final int index0_27=0;
    public static final int index23_2=23;
    public static final int index37_2=37;
    public static final int index2_17=2;
    public static final int index38=38;
    public static final int index8_8=8;
    public static final int index1_24=1;
    public static final int index0_28=0;
    /**
     * 62, 63 and 64 cover the final three entries of attrs_0101000e, which are three consecutive
     * ids.
     */
    public static final int index63=63;
    public static final int index14_5=14;
    /**
     * Each array field is final only as a reference, so its elements can still be written, and any
     * write is seen by every reader of that field. Callers therefore treat the contents as
     * read-only. Within every array the entries run in ascending order, so an array plus a
     * position fixes exactly one id.
     */
    public static final int[] attrs_7f040225={2130969125,2130969126};
    /**
     * 18 entries. Its last two, 2130969760 and 2130969763, are the same pair that attrs_7f0404a0
     * holds alone, here at positions 16 and 17.
     */
    public static final int[] attrs_0101011f={16843039,16843840,2130968662,2130968673,2130968674,2130968675,2130968676,2130968677,2130968679,2130968680,2130968681,2130968988,2130969269,2130969271,2130969272,2130969275,2130969760,2130969763};
    /**
     * 42 entries, positions 0 to 41. The pair 2130969760 and 2130969763 sits at 37 and 38, so one
     * id has a different index in each array that holds it.
     */
    public static final int[] attrs_01010034={16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968725,2130968726,2130968729,2130968730,2130968732,2130968733,2130968734,2130968736,2130968737,2130968738,2130968739,2130968740,2130968741,2130968742,2130968747,2130968748,2130968749,2130968751,2130968759,2130968760,2130968761,2130968762,2130968763,2130968764,2130968765,2130968917,2130968999,2130969011,2130969015,2130969733,2130969760,2130969763,2130969770,2130969947,2130969951};
    /**
     * Seven entries, so index7_1 and the other 7-valued constants are already one past its end.
     */
    public static final int[] attrs_7f040094={2130968724,2130968743,2130968744,2130968745,2130969758,2130969782,2130969783};
    public static final int[] attrs_7f0400b3={2130968755,2130968758};
    public static final int[] attrs_7f0400b4={2130968756,2130969194,2130969759};
    public static final int[] attrs_7f04005f={2130968671,2130968672};
    /**
     * One entry, equal to the first entry of attrs_7f04005f. Every array with a _b or _c suffix
     * shares its first entry with the unsuffixed array of the same base name.
     */
    public static final int[] attrs_7f04005f_b={2130968671};
    public static final int[] attrs_7f0401d8={2130969048,2130969133};
    public static final int[] attrs_01010109={16843017,16843264,2130968985};
    public static final int[] attrs_01010220={16843296};
    /**
     * 21 entries, positions 0 to 20. The shared pair 2130969760 and 2130969763 is at 17 and 18
     * here.
     */
    public static final int[] attrs_010100d4={16842964,16843191,16843192,16843193,16843194,16843237,2130968662,2130968663,2130968842,2130968904,2130969010,2130969012,2130969013,2130969014,2130969016,2130969017,2130969733,2130969760,2130969763,2130969874,2130969875};
    public static final int[] attrs_7f040093={2130968723,2130969758,2130969783};
    public static final int[] attrs_0101020d={16843277,2130968866,2130968867,2130968868,2130968869,2130969257,2130969723,2130970039,2130970040,2130970041};
    /**
     * Ten entries. Its first four ids also sit at positions 1 to 4 of attrs_010100d4, where they
     * are at 0 to 3 here.
     */
    public static final int[] attrs_010101b7={16843191,16843192,16843193,16843194,2130969032,2130969041,2130969042,2130969049,2130969050,2130969054};
    public static final int[] attrs_7f040087={2130968711,2130970015};
    /**
     * Holds the same two entries as attrs_7f040087 but is a separate array object. Comparing the
     * two with == gives false while java.util.Arrays.equals gives true, and writing into one
     * leaves the other unchanged.
     */
    public static final int[] attrs_7f040087_b={2130968711,2130970015};
    public static final int[] attrs_7f0404a0={2130969760,2130969763};
    public static final int[] attrs_010104b6={16843958,16844159,2130969132};
    public static final int[] attrs_01010034_b={16842804,16844159,2130969132};
    public static final int[] attrs_7f0402a3={2130969251,2130969879,2130969974};
    public static final int[] attrs_7f04026a={2130969194};
    public static final int[] attrs_7f040066={2130968678};
    /**
     * Ten entries, so valid positions are 0 to 9.
     */
    public static final int[] attrs_7f040105={2130968837,2130968838,2130968839,2130968840,2130968841,2130968843,2130968844,2130968845,2130968846,2130968847};
    /**
     * Eight entries, positions 0 to 7, beginning with the same id as attrs_0101011f.
     */
    public static final int[] attrs_0101011f_b={16843039,2130968626,2130968638,2130968659,2130968662,2130968663,2130968904,2130969200};
    /**
     * 16 entries, positions 0 to 15.
     */
    public static final int[] attrs_01010095={16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130968973,2130968982,2130969922,2130969950};
    public static final int[] attrs_7f04055c={2130969948};
    /**
     * 65 entries, the longest array here. Position 55 holds 2130969760 and 56 holds 2130969763,
     * and positions 42 to 64 exist only in this array.
     */
    public static final int[] attrs_0101000e={16842766,16842906,16843039,16843071,16843088,2130968688,2130968689,2130968690,2130968691,2130968692,2130968693,2130968694,2130968695,2130968696,2130968697,2130968698,2130968848,2130968849,2130968850,2130968851,2130968852,2130968853,2130968909,2130968910,2130968911,2130968912,2130968913,2130968914,2130968918,2130968919,2130968920,2130968921,2130968922,2130968923,2130968924,2130968928,2130968994,2130968995,2130968996,2130968997,2130969002,2130969003,2130969004,2130969005,2130969283,2130969284,2130969285,2130969286,2130969287,2130969296,2130969297,2130969298,2130969304,2130969305,2130969306,2130969760,2130969763,2130969859,2130969860,2130969861,2130969862,2130969863,2130969883,2130969884,2130969885};
    /**
     * Three entries starting with the same id as attrs_01010034 and attrs_01010034_b, so only
     * positions 0 to 2 are valid.
     */
    public static final int[] attrs_01010034_c={16842804,2130968915,2130968916};
    /**
     * The constructor is public, but an instance holds nothing, since every member is static.
     */
    public AttrRes(){
    }
}
