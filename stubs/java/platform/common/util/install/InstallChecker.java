package platform.common.util.install;

import android.content.Context;

/** Stand-in for the distribution SDK's install check (not served): asks the package manager. */
public final class InstallChecker {
    public static boolean canInstallPackages(Context context) {
        return context.getPackageManager().canRequestPackageInstalls();
    }
}
