/*
 * Holds two int color ID constants, for accent and primary.
 */
package app.res;

/**
 * 颜色 ID
 */
public final class ColorIds {

    public static final int accentColorId
            = 2131099877;

    public static final int primaryColorId
            = 2131100025;

}
