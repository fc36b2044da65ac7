/*
 * Holds fixed int identifiers as compile-time constants, with no code that computes them. Every
 * value shares the upper half 0x7f07 and differs only in its low 16 bits, and the fields are not
 * in numeric order.
 */
package app.resources;

public final class DrawableIds {
    /**
     * Each field name ends in its own value written in hex: 0x7f070000 is 2131165184, and adding
     * 0x3c (60) gives 2131165244. Renaming a field or changing its value on its own breaks that
     * match.
     */
    public static final int drawable7f07003c = 2131165244;
    public static final int drawable7f070009 = 2131165193;
    public static final int drawable7f0701c6 = 2131165638;
    public static final int drawable7f0701c7 = 2131165639;
    public static final int drawable7f070016 = 2131165206;
    public static final int drawable7f0701ca = 2131165642;
    public static final int drawable7f0701c9 = 2131165641;
    public static final int drawable7f070017 = 2131165207;
    public static final int drawable7f07003d = 2131165245;
    public static final int drawable7f070036 = 2131165238;
    public static final int drawable7f07002a = 2131165226;
    public static final int drawable7f07003b = 2131165243;
    public static final int drawable7f070037 = 2131165239;
    public static final int drawable7f07000a = 2131165194;
    public static final int drawable7f070029 = 2131165225;
}
