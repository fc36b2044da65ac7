package base.app.core.util;

import android.content.Context;

/** Permission checks. */
public final class PermissionUtils {
    /** {@link android.content.pm.PackageManager#PERMISSION_GRANTED} or {@code PERMISSION_DENIED}. */
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
