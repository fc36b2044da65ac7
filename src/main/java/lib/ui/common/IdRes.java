/*
 * Holds fifteen public integer id constants, given as decimal literals, with no behaviour of their
 * own.
 */
package lib.ui.common;

public final class IdRes
{
    /**
     * Constant variables like these are inlined by javac, so callers must be recompiled after a
     * value changes.
     */
    public static final int ID_7F090293 = 2131296915;
    public static final int ID_7F090085 = 2131296389;
    public static final int ID_7F090296 = 2131296918;
    public static final int ID_7F090298 = 2131296920;
    public static final int ID_7F09011E = 2131296542;
    public static final int ID_7F090350 = 2131297104;
    public static final int ID_7F09029A = 2131296922;
    public static final int ID_7F09011F = 2131296543;
    public static final int ID_7F090294 = 2131296916;
    public static final int ID_7F09028D = 2131296909;
    public static final int ID_7F09028A = 2131296906;
    public static final int ID_7F090292 = 2131296914;
    public static final int ID_7F09028E = 2131296910;
    public static final int ID_7F09011D = 2131296541;
    public static final int ID_7F090120 = 2131296544;
}
