package support.ui.util.statusbar;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

/** The status bar of a screen: see-through, dark icons for a light bar, its height. */
public final class StatusBarUtils {

    public static void setTransparent(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }

    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }

    public static void setDarkIcons(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void initStatusBarText(Activity activity) {
        setLightStatusBar(activity);
    }
}
