package lib.reporting.sdk.crashreport.crash.jni;

import android.content.Context;

import lib.reporting.sdk.crashreport.common.info.AppInfo;
import lib.reporting.sdk.crashreport.common.settings.SettingsManager;
import lib.reporting.sdk.crashreport.common.settings.SettingsRecord;
import lib.reporting.sdk.crashreport.crash.CrashUploader;
import lib.reporting.sdk.util.TaskRunner;

/**
 * Stand-in for Bugly's native crash handler, called by CrashManager under its scrambled member names and with this
 * copy's own types (Bugly's real one takes its own internal types and needs its native library, which this host
 * lacks): native crash monitoring is off; it only keeps whether the user turned it on.
 */
public final class NativeCrashHandler {
    private static NativeCrashHandler instance;
    public boolean userOpened = true;
    public boolean monitoring;

    /** getInstance. */
    public static synchronized NativeCrashHandler izpzqp(Context context, AppInfo appInfo, CrashUploader uploader, SettingsManager settings,
                                                        TaskRunner runner, boolean debug, String appType) {
        if (instance == null) {
            instance = new NativeCrashHandler();
        }
        return instance;
    }

    /** testNativeCrash: no native code here to crash. */
    public void mqqwzq() {
    }

    /** startNativeMonitor: no native library, nothing is monitored. */
    public void qpdwz() {
        monitoring = false;
    }

    /** setUserOpened. */
    public void pqpApn(boolean opened) {
        userOpened = opened;
    }

    /** removeEmptyNativeRecordFiles: no native records are written. */
    public void mzwd() {
    }

    /** onStrategyChanged. */
    public void wmpmmizw(SettingsRecord record) {
    }
}
