package sdk.base.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the installed app. */
public final class AppUtils {
    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
