/*
 * Holds one public integer id constant, written as a hex literal, and nothing else.
 */
package lib.ui.common;

public final class ColorRes
{
    public static final int RES_7F060167 = 0x7f060167;
}
