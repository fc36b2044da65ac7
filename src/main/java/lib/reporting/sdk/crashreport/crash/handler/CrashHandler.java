package lib.reporting.sdk.crashreport.crash.handler;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import lib.reporting.sdk.api.CrashCallback;
import lib.reporting.sdk.crashreport.common.info.AppInfo;
import lib.reporting.sdk.crashreport.common.settings.SettingsManager;
import lib.reporting.sdk.crashreport.crash.CrashRecord;
import lib.reporting.sdk.crashreport.crash.CrashUploader;
import lib.reporting.sdk.util.CrashStrategy;
import lib.reporting.sdk.util.TaskRunner;

/** The Java crash handler: while enabled it keeps a record of each uncaught exception, then hands it on. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private final SettingsManager settings;
    private final CrashUploader uploader;
    private final CrashCallback callback;
    private Thread.UncaughtExceptionHandler previous;
    private boolean enabled;

    private CrashHandler(SettingsManager settings, CrashUploader uploader, CrashCallback callback) {
        this.settings = settings;
        this.uploader = uploader;
        this.callback = callback;
    }

    public static synchronized CrashHandler getInstance(Context context, SettingsManager settings, AppInfo appInfo, TaskRunner runner,
                                                        CrashStrategy strategy, CrashUploader uploader, CrashCallback callback) {
        if (instance == null) {
            instance = new CrashHandler(settings, uploader, callback);
        }
        return instance;
    }

    public synchronized boolean isReady() {
        return enabled && Thread.getDefaultUncaughtExceptionHandler() == this;
    }

    public synchronized void setEnabled(boolean on) {
        if (on && !enabled) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        } else if (!on && enabled && Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        enabled = on;
    }

    /** Settings changed: catching follows them. */
    public void update() {
        setEnabled(settings.current.crashEnabled);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CrashRecord record = new CrashRecord();
        record.crashTime = System.currentTimeMillis();
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        if (callback != null) {
            String extra = callback.onCrash(thread, throwable);
            if (extra != null) {
                trace.append(extra);
            }
        }
        record.crashMessage = trace.toString();
        uploader.save(record);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
