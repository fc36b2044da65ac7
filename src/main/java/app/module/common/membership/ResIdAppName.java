/*
 * Holds a single raw integer resource id for the app name.
 */
package app.module.common.membership;

public final class ResIdAppName  {

    public static final int appName = 2131099821;

}
