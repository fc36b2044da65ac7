/*
 * Holds four fixed integer constants as literals, so they are not tied to R.
 */
package com.pelnoren.app.module;

public final class IdRes {
    public IdRes() {}
    
    public static final int idPrimary = 2131296452;
    public static final int idSecondary = 2131297098;
    public static final int idTertiary = 2131297186;
    public static final int idQuaternary = 2131296540;

}
