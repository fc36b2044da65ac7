package lib.reporting.sdk.crashreport.crash.jni;

import android.content.Context;

import lib.reporting.sdk.crashreport.common.info.AppInfo;
import lib.reporting.sdk.crashreport.common.settings.SettingsManager;
import lib.reporting.sdk.crashreport.common.settings.SettingsRecord;
import lib.reporting.sdk.crashreport.crash.CrashUploader;
import lib.reporting.sdk.util.TaskRunner;

/**
 * Stand-in for Bugly's native crash handler, called by CrashManager with Bugly's member names and with this
 * copy's own types (Bugly's real one takes its own internal types and needs its native library, which this host
 * lacks): native crash monitoring is off; it only keeps whether the user turned it on.
 */
public final class NativeCrashHandler {
    private static NativeCrashHandler instance;
    public boolean userOpened = true;
    public boolean monitoring;

    public static synchronized NativeCrashHandler getInstance(Context context, AppInfo appInfo, CrashUploader uploader, SettingsManager settings,
                                                             TaskRunner runner, boolean debug, String appType) {
        if (instance == null) {
            instance = new NativeCrashHandler();
        }
        return instance;
    }

    /** No native code here to crash. */
    public void testNativeCrash() {
    }

    /** No native library, nothing is monitored. */
    public void startNativeMonitor() {
        monitoring = false;
    }

    public void setUserOpened(boolean opened) {
        userOpened = opened;
    }

    /** No native records are written. */
    public void removeEmptyNativeRecordFiles() {
    }

    public void onStrategyChanged(SettingsRecord record) {
    }
}
