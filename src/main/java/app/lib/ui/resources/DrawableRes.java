/*
 * Names four drawable resource ids as static int constants.
 */
package app.lib.ui.resources;

/* Drawable resource ids. */
public final class DrawableRes{
    public static final int drawable_001=2130837505;
    public static final int drawable_018=2130837528;
    public static final int drawable_019=2130837529;
    public static final int drawable_002=2130837506;
    public DrawableRes(){
    }
}
