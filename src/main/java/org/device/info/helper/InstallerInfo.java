package org.device.info.helper;

import android.content.Context;

/** The package of the store that installed the app, or "" when it was installed otherwise. */
public final class InstallerInfo {
    public static String getInstaller(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
