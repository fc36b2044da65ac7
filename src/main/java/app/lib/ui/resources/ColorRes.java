/*
 * Names six color resource ids as int compile-time constants, which are copied into every class
 * that reads them.
 */
package app.lib.ui.resources;

/* Color resource ids. */
public final class ColorRes{
    public static final int color_0cf=2131099855;
    public static final int color_11f=2131099935;
    public static final int color_136=2131099958;
    public static final int color_13a=2131099962;
    public static final int color_106=2131099910;
    public static final int color_137=2131099959;
    public ColorRes(){
    }
}
