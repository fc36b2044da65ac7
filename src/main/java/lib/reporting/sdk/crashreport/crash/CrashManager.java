/*
 * Holds one process-wide crash reporting coordinator that wires together an uploader, a
 * dispatcher, a native crash handler and a Java crash handler, and forwards calls to them. init
 * creates the single instance once, and getInstance returns it, which is null until init has run.
 * A settings record passed to recordCrash reaches the dispatcher, the native handler and the crash
 * handler in that order. Feature switches live in an integer bit mask read by the is...On methods.
 * uploadLocalCrashes sends at most twenty stored crashes from a delayed background task while
 * holding a named lock.
 */
package lib.reporting.sdk.crashreport.crash;

import android.content.Context;

import lib.reporting.sdk.crashreport.crash.jni.NativeCrashHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.reporting.sdk.api.CrashCallback;
import lib.reporting.sdk.crashreport.common.info.AppInfo;
import lib.reporting.sdk.crashreport.common.info.ProcessInfo;
import lib.reporting.sdk.crashreport.common.settings.SettingsManager;
import lib.reporting.sdk.crashreport.common.settings.SettingsRecord;
import lib.reporting.sdk.crashreport.crash.handler.CrashHandler;
import lib.reporting.sdk.util.ClientInfo;
import lib.reporting.sdk.util.CrashStrategy;
import lib.reporting.sdk.util.EventUploadStrategy;
import lib.reporting.sdk.util.Logger;
import lib.reporting.sdk.util.TaskRunner;
import lib.reporting.sdk.util.UploadManager;
import lib.reporting.sdk.util.Utils;

public final class CrashManager {
    public final boolean isLogOn() {
        // Tests bit 0x10. With the default flags of 31 (binary 11111) all five feature bits are
        // set, so this and the other is...On checks return true until setFlags changes the mask.
        // The leading true & does not change the result.
        return true & (flags & 0x10) > 0;
    }

    public final void setDebug(boolean enable) {
    }

    public final NativeCrashHandler nativeHandler;
    public final CrashHandler crashHandler;
    public final CrashUploader crashUploader;
    public final CrashDispatcher crashDispatcher;

    /**
     * Assigned only inside init, so getInstance callers must allow for null before init has run.
     */
    public static CrashManager instance = null;
    /**
     * This field is static, so each construction overwrites it for the whole process.
     */
    public static int processType;
    public static String processName;
    public static String appVersion;
    // bit mask of enabled features, checked by the is...On() methods
    public int flags = 31;
    public static boolean sdkEnabled = false;
    public static boolean uploadEnabled = true;
    /**
     * Seven days in milliseconds: 1000 * 60 * 60 * 24 * 7 = 604,800,000. The product still fits in
     * an int before it is widened to long.
     */
    public static long retentionMillis = 1000 * 60 * 60 * 24 * 7;
    public final Context context;
    public static int maxEntrySize = 20480;
    public static int maxLogSize = 20480;
    public static int maxRetries = 2;

    public SettingsManager settings;

    public static synchronized CrashManager getInstance() {
        return instance;
    }


    /**
     * The order matters: appInfo feeds the dispatcher and the native handler, and the native
     * handler is stored on appInfo before CrashHandler receives it.
     */
    public CrashManager(int type, Context context, TaskRunner taskRunner, boolean debug, CrashCallback crashReport, EventUploadStrategy eventUploadStrategy, String appType) {
        processType = type;
        this.context = Utils.toAppContext(context);

        settings = SettingsManager.getInstance();


        final ClientInfo buglyInfo = ClientInfo.getInstance();

        final CrashStrategy crashStrategy = CrashStrategy.getInstance();
        // The uploader is built first because the dispatcher, the native handler and the crash
        // handler all receive this same instance.
        this.crashUploader = new CrashUploader(type, this.context, buglyInfo, crashStrategy, this.settings, crashReport, eventUploadStrategy);
        final AppInfo appInfo = AppInfo.init(this.context);
        this.crashDispatcher = new CrashDispatcher(this.context, this.crashUploader, this.settings, appInfo);

        nativeHandler = NativeCrashHandler.getInstance(this.context, appInfo, crashUploader, settings, taskRunner, debug, appType);
        appInfo.nativeCrashHandler = nativeHandler;

        this.crashHandler = CrashHandler.getInstance(this.context, this.settings, appInfo, taskRunner, crashStrategy, this.crashUploader, crashReport);
    }

    /**
     * Synchronized, like getInstance, so only one instance is ever built. Later calls return that
     * instance and ignore their arguments, including a different context or callback.
     */
    public static synchronized CrashManager init(int type, Context context, boolean debug, CrashCallback crashReport, EventUploadStrategy eventUploadStrategy, String appType) {
        if (instance == null) {
            instance = new CrashManager(type, context, TaskRunner.getInstance(), debug, crashReport, eventUploadStrategy, appType);
        }
        return instance;
    }

    public final void setCrashListener(CrashListener listener) {
        crashUploader.setListener(listener);
    }

    public final void testNativeCrash() {
        nativeHandler.testNativeCrash();
    }

    public final void cleanCrashes() {
        crashDispatcher.clean();
    }

    public final void uploadLocalCrashes(final long delay) {
        final CrashManager self = this;
        TaskRunner.getInstance().postDelayed(new Thread() {
            @Override
            public final void run() {
                // The named lock keeps two tasks from uploading local crashes at the same time. If
                // the lock is not obtained, the task only logs and returns without uploading.
                if (Utils.tryLock(self.context, "local_crash_lock", 10000L)) {
                    UploadManager.getInstance().refresh();
                    List crashList = self.crashUploader.loadCrashRecords();
                    if (crashList != null && crashList.size() > 0) {
                        Logger.info("Size of crash list: %s", crashList.size());
                        int uploadSize = crashList.size();
                        // When more than 20 records exist, the code sorts them by crashTime
                        // ascending and reads from the end, which keeps the 20 newest with the
                        // newest first. With 25 records, indexes 24 down to 5 are kept and indexes
                        // 0 to 4 are dropped.
                        if (uploadSize > 20) {
                            List newList = new ArrayList();

                            //sort by CrashTime
                            Collections.sort(crashList);

                            for (int i = 0; i < 20; i++) {
                                newList.add(crashList.get(uploadSize - 1 - i));
                            }

                            crashList = newList;
                        }
                        self.crashUploader.upload(crashList, 0L, false, false, false);
                    } else {
                        Logger.info("no crash need to be uploaded at this start");
                    }
                    // Reached on both the empty and the non-empty path, so the lock taken above is
                    // released after either outcome.
                    Utils.unlock(self.context, "local_crash_lock");
                    return;
                }
                Logger.info("Failed to lock file for uploading local crash.");
            }
        }, delay);
    }

    public static Context getContext(CrashManager cm) {
        return cm.context;
    }

    public final boolean isBusinessCrashOn() {
        return true & (flags & 0x1) > 0;
    }

    public final boolean isNativeCrashOn() {
        return true & (flags & 0x2) > 0;
    }

    public final boolean isAnrOn() {
        return true & (flags & 0x4) > 0;
    }

    public final boolean isSignalOn() {
        return true & (flags & 0x8) > 0;
    }

    public final boolean isHandlerReady() {
        return crashHandler.isReady();
    }

    public final void enableCrashHandler() {
        crashHandler.setEnabled(true);
    }

    public final void disableCrashHandler() {
        crashHandler.setEnabled(false);
    }

    public final void initNativeHandler() {
        // only acts when the recorded process name matches the current one
        if (AppInfo.getInstance().processName.equals(ProcessInfo.currentProcessName(context)))
            nativeHandler.startNativeMonitor();
    }

    public final void enableNative() {
        nativeHandler.setUserOpened(true);
    }

    public final void disableNative() {
        nativeHandler.setUserOpened(false);
    }

    public final void cleanNativeCrash() {
        nativeHandler.removeEmptyNativeRecordFiles();
    }

    /**
     * Forwards the same settings record to the dispatcher and to the native handler, then calls
     * update on the Java crash handler, which takes no argument.
     */
    public final void recordCrash(SettingsRecord record) {
        crashDispatcher.onRecord(record);
        nativeHandler.onStrategyChanged(record);
        crashHandler.update();
    }

    /**
     * Replaces the whole mask rather than merging bits into it. For example, setFlags(0x3) leaves
     * only isBusinessCrashOn and isNativeCrashOn true.
     */
    public final void setFlags(int newFlags) {
        flags = newFlags;
    }


}
