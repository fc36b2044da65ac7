package lib.reporting.sdk.crashreport.common.info;

import android.content.Context;

import lib.reporting.sdk.crashreport.crash.jni.NativeCrashHandler;

/** The app the crash records are of: its process, and the native handler once made. */
public final class AppInfo {
    private static AppInfo instance;
    public final String processName;
    public NativeCrashHandler nativeCrashHandler;

    private AppInfo(Context context) {
        processName = ProcessInfo.currentProcessName(context);
    }

    public static synchronized AppInfo init(Context context) {
        if (instance == null) {
            instance = new AppInfo(context);
        }
        return instance;
    }

    public static synchronized AppInfo getInstance() {
        return instance;
    }
}
