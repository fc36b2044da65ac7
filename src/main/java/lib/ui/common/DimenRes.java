/*
 * Holds two public integer id constants, written as hex literals, and nothing else.
 */
package lib.ui.common;

public final class DimenRes
{
    public static final int RES_7F08029D = 0x7f08029d;
    public static final int RES_7F0802A1 = 0x7f0802a1;
}
