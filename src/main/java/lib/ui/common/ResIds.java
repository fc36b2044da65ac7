/*
 * Holds two public integer id constants, given in decimal, and nothing else.
 */
package lib.ui.common;

public final class ResIds
{
    public static final int RES_7F110125 = 2131820837;
    public static final int RES_7F110131 = 2131820849;
}
