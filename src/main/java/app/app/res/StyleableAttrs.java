/*
 * Holds fixed tables of integer attribute ids alongside a long run of int constants whose values
 * lie between 0 and 109. No method here reads or combines them: a caller picks a table and indexes
 * it with a constant, so a constant's meaning comes entirely from the table it is paired with.
 * Every table is in ascending numeric order, and several share long runs of the same ids, yet one
 * id often sits at different positions in different tables. All members are static, so there is no
 * per-instance state.
 */
package app.app.res;

/**
 * Styleable attribute id tables and the indices into them.
 */
public final class StyleableAttrs{
    /**
     * Each constant is a compile-time constant expression, so Java copies its value into every
     * class that reads it; a changed value takes effect there only after those classes are
     * recompiled.
     */
    public static final int constant96 = 96;
    public static final int constant9 = 9;
    public static final int constant20 = 20;
    /**
     * Several constants carry the same value under different letter suffixes, such as this one and
     * the others whose names end in 0 plus a letter, all equal to 0; as plain ints they are
     * interchangeable, and nothing in this class ties any one of them to a particular table.
     */
    public static final int constant0 = 0;
    public static final int constant39 = 39;
    public static final int constant15 = 15;
    public static final int constant8 = 8;
    /**
     * Values of 91 and above lie past the last position of attrIdListB, and values of 68 and above
     * lie past that of attrIdListF, so the table a constant is paired with limits which values can
     * be used.
     */
    public static final int constant91 = 91;
    public static final int constant61 = 61;
    public static final int constant64 = 64;
    public static final int constant85 = 85;
    public static final int constant30 = 30;
    public static final int constant16 = 16;
    public static final int constant69 = 69;
    public static final int constant93 = 93;
    public static final int constant48 = 48;
    public static final int constant35 = 35;
    public static final int constant24 = 24;
    public static final int constant7 = 7;
    public static final int constant80 = 80;
    public static final int constant50 = 50;
    public static final int constant63 = 63;
    public static final int constant32 = 32;
    public static final int constant3 = 3;
    public static final int constant13 = 13;
    public static final int constant36 = 36;
    public static final int constant73 = 73;
    public static final int constant76 = 76;
    public static final int constant42 = 42;
    /**
     * Equal to constant0; only the letter suffix tells repeated values apart, so using one in
     * place of the other changes no lookup.
     */
    public static final int constant0b = 0;
    public static final int constant8b = 8;
    public static final int constant43 = 43;
    public static final int constant42b = 42;
    public static final int constant16b = 16;
    public static final int constant59 = 59;
    public static final int constant1 = 1;
    public static final int constant19 = 19;
    public static final int constant94 = 94;
    public static final int constant23 = 23;
    public static final int constant52 = 52;
    public static final int constant98 = 98;
    public static final int constant50b = 50;
    public static final int constant4 = 4;
    public static final int constant13b = 13;
    public static final int constant34 = 34;
    public static final int constant21 = 21;
    public static final int constant51 = 51;
    public static final int constant88 = 88;
    public static final int constant88b = 88;
    public static final int constant63b = 63;
    public static final int constant86 = 86;
    public static final int constant17 = 17;
    public static final int constant23b = 23;
    public static final int constant14 = 14;
    public static final int constant63c = 63;
    public static final int constant15b = 15;
    public static final int constant54 = 54;
    public static final int constant6 = 6;
    public static final int constant55 = 55;
    public static final int constant22 = 22;
    public static final int constant0c = 0;
    public static final int constant25 = 25;
    public static final int constant66 = 66;
    public static final int constant34b = 34;
    public static final int constant58 = 58;
    public static final int constant4b = 4;
    public static final int constant45 = 45;
    public static final int constant1b = 1;
    public static final int constant18 = 18;
    public static final int constant5 = 5;
    public static final int constant10 = 10;
    public static final int constant53 = 53;
    public static final int constant59b = 59;
    public static final int constant61b = 61;
    public static final int constant89 = 89;
    public static final int constant27 = 27;
    public static final int constant22b = 22;
    public static final int constant68 = 68;
    public static final int constant3b = 3;
    public static final int constant4c = 4;
    public static final int constant81 = 81;
    public static final int constant107 = 107;
    public static final int constant17b = 17;
    public static final int constant7b = 7;
    public static final int constant90 = 90;
    public static final int constant58b = 58;
    public static final int constant77 = 77;
    public static final int constant21b = 21;
    public static final int constant41 = 41;
    public static final int constant16c = 16;
    public static final int constant77b = 77;
    public static final int constant6b = 6;
    public static final int constant2 = 2;
    public static final int constant86b = 86;
    public static final int constant62 = 62;
    public static final int constant70 = 70;
    public static final int constant81b = 81;
    public static final int constant79 = 79;
    public static final int constant18b = 18;
    public static final int constant56 = 56;
    public static final int constant8c = 8;
    public static final int constant105 = 105;
    public static final int constant54b = 54;
    public static final int constant49 = 49;
    public static final int constant6c = 6;
    public static final int constant19b = 19;
    public static final int constant78 = 78;
    public static final int constant103 = 103;
    public static final int constant5b = 5;
    public static final int constant48b = 48;
    public static final int constant75 = 75;
    public static final int constant13c = 13;
    public static final int constant3c = 3;
    /**
     * At 109 this is the largest value in the list and exactly the last position of attrIdListA,
     * which has 110 entries; in attrIdListB (91 entries) or attrIdListF (68 entries) it is past
     * the end, and indexing with it throws ArrayIndexOutOfBoundsException.
     */
    public static final int constant109 = 109;
    public static final int constant73b = 73;
    public static final int constant82 = 82;
    public static final int constant17c = 17;
    public static final int constant102 = 102;
    public static final int constant0d = 0;
    public static final int constant26 = 26;
    public static final int constant55b = 55;
    public static final int constant90b = 90;
    public static final int constant25b = 25;
    public static final int constant1c = 1;
    public static final int constant83 = 83;
    public static final int constant0e = 0;
    public static final int constant21c = 21;
    public static final int constant108 = 108;
    public static final int constant41b = 41;
    public static final int constant28 = 28;
    public static final int constant27b = 27;
    public static final int constant43b = 43;
    public static final int constant101 = 101;
    public static final int constant3d = 3;
    public static final int constant100 = 100;
    public static final int constant74 = 74;
    public static final int constant30b = 30;
    public static final int constant72 = 72;
    public static final int constant4d = 4;
    public static final int constant104 = 104;
    public static final int constant99 = 99;
    public static final int constant20b = 20;
    public static final int constant83b = 83;
    public static final int constant10b = 10;
    public static final int constant0f = 0;
    public static final int constant84 = 84;
    public static final int constant66b = 66;
    public static final int constant80b = 80;
    public static final int constant12 = 12;
    public static final int constant53b = 53;
    public static final int constant49b = 49;
    public static final int constant40 = 40;
    public static final int constant57 = 57;
    public static final int constant0g = 0;
    public static final int constant4e = 4;
    public static final int constant97 = 97;
    public static final int constant1d = 1;
    public static final int constant40b = 40;
    public static final int constant47 = 47;
    public static final int constant9b = 9;
    public static final int constant18c = 18;
    public static final int constant74b = 74;
    public static final int constant65 = 65;
    public static final int constant2b = 2;
    public static final int constant2c = 2;
    public static final int constant9c = 9;
    public static final int constant5c = 5;
    public static final int constant64b = 64;
    public static final int constant8d = 8;
    public static final int constant62b = 62;
    public static final int constant1e = 1;
    public static final int constant28b = 28;
    public static final int constant59c = 59;
    public static final int constant71 = 71;
    public static final int constant31 = 31;
    public static final int constant15c = 15;
    public static final int constant65b = 65;
    public static final int constant87 = 87;
    public static final int constant44 = 44;
    public static final int constant46 = 46;
    public static final int constant20c = 20;
    public static final int constant38 = 38;
    public static final int constant1f = 1;
    public static final int constant11 = 11;
    public static final int constant85b = 85;
    public static final int constant69b = 69;
    public static final int constant67 = 67;
    public static final int constant28c = 28;
    public static final int constant19c = 19;
    public static final int constant45b = 45;
    public static final int constant24b = 24;
    public static final int constant22c = 22;
    public static final int constant27c = 27;
    public static final int constant87b = 87;
    public static final int constant5d = 5;
    public static final int constant78b = 78;
    public static final int constant56b = 56;
    public static final int constant68b = 68;
    public static final int constant2d = 2;
    public static final int constant18d = 18;
    public static final int constant57b = 57;
    public static final int constant44b = 44;
    public static final int constant84b = 84;
    public static final int constant46b = 46;
    public static final int constant0h = 0;
    public static final int constant61c = 61;
    public static final int constant72b = 72;
    public static final int constant29 = 29;
    public static final int constant57c = 57;
    public static final int constant26b = 26;
    public static final int constant89b = 89;
    public static final int constant60 = 60;
    public static final int constant95 = 95;
    public static final int constant7c = 7;
    public static final int constant56c = 56;
    public static final int constant7d = 7;
    public static final int constant3e = 3;
    public static final int constant82b = 82;
    public static final int constant23c = 23;
    public static final int constant55c = 55;
    public static final int constant4f = 4;
    public static final int constant19d = 19;
    public static final int constant7e = 7;
    public static final int constant37 = 37;
    public static final int constant10c = 10;
    public static final int constant92 = 92;
    public static final int constant1g = 1;
    public static final int constant20d = 20;
    public static final int constant6d = 6;
    public static final int constant60b = 60;
    public static final int constant2e = 2;
    public static final int constant29b = 29;
    public static final int constant1h = 1;
    public static final int constant62c = 62;
    public static final int constant6d2 = 6;
    public static final int constant67b = 67;
    public static final int constant60c = 60;
    public static final int constant71b = 71;
    public static final int constant4g = 4;
    public static final int constant2f = 2;
    public static final int constant0i = 0;
    public static final int constant75b = 75;
    public static final int constant70b = 70;
    public static final int constant3f = 3;
    public static final int constant79b = 79;
    public static final int constant14b = 14;
    public static final int constant51b = 51;
    public static final int constant47b = 47;
    public static final int constant24c = 24;
    public static final int constant5e = 5;
    public static final int constant0j = 0;
    public static final int constant1i = 1;
    public static final int constant39b = 39;
    public static final int constant76b = 76;
    public static final int constant3g = 3;
    public static final int constant8e = 8;
    public static final int constant58c = 58;
    /**
     * Holds 110 ids in strictly ascending order, so valid positions run 0 to 109; position 0 holds
     * 16842948 and position 109 holds 2130970019. Adding or removing an entry shifts every later
     * position by one, so a constant naming a position after that point would then pick a
     * different id. The final modifier fixes only which array the field refers to, not its
     * elements.
     */
    public static final int[] attrIdListA = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968668,
            2130968669, 2130968670, 2130968721, 2130968815, 2130968816, 2130968887, 2130968953, 2130968954,
            2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962,
            2130968963, 2130968964, 2130968965, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971,
            2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
            2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
            2130969111, 2130969112, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
            2130969120, 2130969121, 2130969242, 2130969243, 2130969288, 2130969295, 2130970006, 2130970008,
            2130970019
    };
    /**
     * Holds 91 ascending ids, positions 0 to 90. Many of them also appear in attrIdListA at other
     * positions: 2130968668 is at 14 here but at 28 there, because this table has fewer entries
     * before it. A position taken from one table therefore cannot be reused for another.
     */
    public static final int[] attrIdListB = new int[]{
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968668, 2130968669, 2130968670, 2130968721,
            2130968812, 2130968815, 2130968816, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
            2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965,
            2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130969063, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
            2130969124
    };
    /**
     * Holds two ids, so only positions 0 and 1 exist; only the constants valued 0 or 1 land inside
     * it.
     */
    public static final int[] attrIdListC = new int[]{
            2130968818, 2130969299
    };
    /**
     * Holds 112 ascending ids, positions 0 to 111. It repeats most of attrIdListA but adds
     * 16843189 and 16843190 among the smaller ids, which shifts everything after them: 2130968637
     * is at 27 in attrIdListA but at 29 here. It also adds 2130968875, and it ends at 2130970008
     * without the 2130970019 that closes attrIdListA.
     */
    public static final int[] attrIdListD = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968637, 2130968668, 2130968669, 2130968670, 2130968721, 2130968815, 2130968816, 2130968875,
            2130968887, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968967, 2130968968,
            2130968969, 2130968970, 2130968971, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
            2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969114, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969242, 2130969243, 2130969288,
            2130969295, 2130970006, 2130970008
    };
    /**
     * Holds nine ascending ids, positions 0 to 8. Its run from 2130968857 to 2130968865 has no
     * 2130968863, so position 7 holds 2130968864 rather than the next number in sequence.
     */
    public static final int[] attrIdListE = new int[]{
            2130968645, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968864,
            2130968865
    };
    /**
     * Holds 68 ascending ids, positions 0 to 67. It shares much of the run starting at 16842948
     * but omits ids such as 16842960 and 2130969102, so ids it has in common with other tables sit
     * at lower positions here. Its last four ids, from 2130969203 to 2130969220, appear in no
     * other table in this class.
     */
    public static final int[] attrIdListF = new int[]{
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968668, 2130968669, 2130968670, 2130968721, 2130968815, 2130968816, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969103, 2130969104, 2130969105,
            2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969114,
            2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969203,
            2130969207, 2130969216, 2130969220
    };

    /**
     * Holds six ascending ids, positions 0 to 5. Five of them also appear in attrIdListA, but
     * 2130969241 does not, so this table is not a slice of that one and its positions cannot be
     * worked out from it.
     */
    public static final int[] attrIdListG2 = new int[]{
            2130968637, 2130968887, 2130969241, 2130969243, 2130969288, 2130970006
    };
    /**
     * Holds five ascending ids, each of which also appears in attrIdListA; 16842972, for example,
     * is at position 0 here and at 2 there. The last id, 2130970019, is absent from attrIdListD.
     */
    public static final int[] attrIdListH = new int[]{
            16842972, 16843551, 2130969102, 2130969242, 2130970019
    };
    /**
     * Holds two ids, positions 0 and 1. Its second id, 2130968817, is at position 1 here but at
     * position 0 in attrIdListK.
     */
    public static final int[] attrIdListI = new int[]{
            16842960, 2130968817
    };
    /**
     * Holds eleven ascending ids, positions 0 to 10. The first nine, 16843552 to 16843560, are
     * consecutive in attrIdListA starting at position 14, so position p here matches p + 14 there
     * for p up to 8. After them attrIdListA has two ids that this table leaves out, so for
     * 16843770 and 16843840 the offset grows to 16, for instance position 9 here and 25 there.
     */
    public static final int[] attrIdListJ = new int[]{
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840
    };
    /**
     * Holds five ascending ids, positions 0 to 4: 2130968817 followed by the consecutive run
     * 2130969728 to 2130969731. None of them appears in attrIdListA.
     */
    public static final int[] attrIdListK = new int[]{
            2130968817, 2130969728, 2130969729, 2130969730, 2130969731
    };
}
