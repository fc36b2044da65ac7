package common.util.android.process;

import android.app.Application;

import platform.context.core.AppContext;

/** The current process: the main one runs under the package's name. */
public final class ProcessUtils {

    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }

    public static boolean isMainProcess() {
        return AppContext.getPackageName().equals(getCurrentProcessName());
    }
}
