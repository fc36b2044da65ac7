package lib.reporting.sdk.crashreport.common.info;

import android.app.Application;
import android.content.Context;

/** The current process. */
public final class ProcessInfo {
    public static String currentProcessName(Context context) {
        return Application.getProcessName();
    }
}
