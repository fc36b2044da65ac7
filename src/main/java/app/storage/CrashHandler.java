package app.storage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.config.CrashConfig;
import app.hook.CrashHookUtils;
import crash.report.ReportPayload;
import app.util.ReportUtils;
import app.util.ReportUtils.ReportType;
import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;
import plugin.zip.crash.CrashCallback;
import plugin.zip.crash.ReportSerializer;
import platform.base.app.config.ObfuscatedStrings;
import zip.Continuation;
import zip.Task;

/**
 * Crash capture handler. Once installed as the default UncaughtExceptionHandler
 * it records startup timing, keeps the previous default handler, creates the
 * RecoveryScheduler and schedules the init and cleanup tasks.
 *
 * On an uncaught exception it runs all registered callbacks, builds a
 * CrashReport and hands it to CrashUploadActivity or CrashRecoveryService.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;
    public static boolean initialized = false;
    public static long startTimeSec = -1;
    public static long startUptimeSec = -1;
    public static boolean canUpload = false;

    public final Context context;
    public CrashConfig config;
    public List<CrashCallback> callbacks;
    public Thread.UncaughtExceptionHandler previousHandler;
    public RecoveryScheduler scheduler;
    public int crashCount = 0;

    // -------------------------------------------------------------------------
    // Construction and installation
    // -------------------------------------------------------------------------

    public CrashHandler(Context context, CrashConfig config) {
        this.context = context;
        this.config = config;
        this.callbacks = config.getCallbacks();
    }

    /**
     * Installs the crash handler in the current process.
     * Does nothing unless called from the main thread.
     */
    public static void install(CrashConfig config) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        if (initialized) return;
        initialized = true;
        instance = new CrashHandler(config.getContext(), config);
        instance.init();
    }

    /**
     * Installs the crash handler unless running in the main process.
     */
    public static void installIfNeeded(CrashConfig config) {
        String processName = config.getProcessName();
        if (isMainProcess(processName)) return;
        install(config);
    }

    // -------------------------------------------------------------------------
    // Handler wrapping
    // -------------------------------------------------------------------------

    /**
     * Wraps the current default handler together with the installed config.
     * Without an installed handler this throws outside the main process.
     */
    public static void wrapDefaultHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();

        if (current == null) {
            Log.w(ObfuscatedStrings.get(""), ObfuscatedStrings.get(""));
            return;
        }

        if (instance != null && instance.config != null) {
            String handlerName = current.getClass().getName();
            if (handlerName.contains(ObfuscatedStrings.get(""))) {
                Log.w(ObfuscatedStrings.get(""), ObfuscatedStrings.get("") + handlerName);
            } else {
                Log.w(ObfuscatedStrings.get(""), ObfuscatedStrings.get("") + handlerName);
            }
            Thread.setDefaultUncaughtExceptionHandler(
                    CrashHookUtils.hookDefault(current, instance.config)
            );
        } else {
            Log.w(ObfuscatedStrings.get(""), ObfuscatedStrings.get(""));
            if (!isMainProcess(null)) {
                throw new AssertionError(ObfuscatedStrings.get(""));
            }
        }
    }

    public static void swallow(Throwable ignored) {

    }

    // -------------------------------------------------------------------------
    // UncaughtExceptionHandler interface
    // -------------------------------------------------------------------------

    /**
     * Called by the Android runtime when a thread throws an unhandled exception.
     * This is the main entry point for crash capture. After handling, it kills
     * the process unless the result is HANDLED.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(ObfuscatedStrings.get(""), ObfuscatedStrings.get(""));
        Log.e(
                ObfuscatedStrings.get(""),
                thread != null ? ObfuscatedStrings.get("") + thread.getId() : ObfuscatedStrings.get(""),
                throwable
        );

        CrashCallback.Result result = CrashCallback.Result.KILL;

        try {
            result = handleUncaught(thread, throwable);
        } catch (Throwable t) {
            if (config.shouldSendEvent()) {
                try {
                    Bundle eventData = new Bundle();
                    eventData.putString(ObfuscatedStrings.get(""), ObfuscatedStrings.get(""));
                    eventData.putString(ObfuscatedStrings.get(""), ReportUtils.currentProcessName());
                    eventData.putString(ObfuscatedStrings.get(""), t.getClass().getName());
                    EventSender.send(67247477, eventData);
                } catch (Throwable ignored) {

                }
            }
        }

        Log.e(ObfuscatedStrings.get(""), ObfuscatedStrings.get(""));

        switch (result) {
            case DELAYED_KILL:
                try {
                    Thread.sleep(3000);
                } catch (Throwable ignored) {

                }
                // Fall through to KILL
            case KILL:
                Process.killProcess(Process.myPid());
                break;
            case HANDLED:
            default:
                break;
        }
    }

    /**
     * Reports a caught exception through the installed handler.
     */
    public static void reportCaught(Throwable throwable) {
        instance.reportException(throwable);
    }

  // -------------------------------------------------------------------------
  // Init flow
  // -------------------------------------------------------------------------

    public static void invokeInit(CrashHandler handler) {
        handler.invokeRemoteInit();
    }

    public static boolean isMainProcess(String processName) {
        if (processName == null) {
            processName = ReportUtils.currentProcessName();
        }
        return !TextUtils.isEmpty(processName) && ObfuscatedStrings.get("").equals(processName);
    }

    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }

    public static CrashConfig getConfig(CrashHandler handler) {
        return handler.config;
    }

    public static RecoveryScheduler getScheduler(CrashHandler handler) {
        return handler.scheduler;
    }

    public static void dispatchReport(CrashHandler handler, CrashReport report, ReportType type) {
        handler.startReporter(report, type);
    }

    public static void attachReportExtras(Intent intent, ReportType type, CrashReport report, CrashConfig config) {
        ReportPayload payload = buildReport(type, report, config);
        intent.putExtra(ObfuscatedStrings.get(""), payload);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        int size = parcel.dataSize();
        parcel.recycle();
    }

    public static ReportPayload buildReport(ReportType type, CrashReport report, CrashConfig config) {
        ReportPayload payload = new ReportPayload();
        payload.appId = config.getAppId();
        payload.channel = config.getChannel();
        payload.tag = ReportUtils.toTag(config.getSubtype(), type);
        payload.versionName = config.getVersionName();
        payload.versionCode = String.valueOf(config.getVersionCode());
        payload.extras = ReportSerializer.serializeExtras(config);
        payload.appInfo = ReportSerializer.serializeAppInfo(config);
        payload.report = report;
        return payload;
    }

    /**
     * Assembles the full CrashReport by running all registered callbacks.
     * Each callback can enrich the report with additional data before upload.
     * Failing callbacks are silently skipped.
     */
    public CrashReport buildCrashInfo(Thread thread, Throwable throwable) {
        CrashReport report = CrashInfoFactory.create(context, throwable);

        for (CrashCallback callback : callbacks) {
            try {
                callback.onCrash(report, thread, throwable);
            } catch (Throwable ignored) {

            }
        }

        return report;
    }

    /**
     * Sets up timing anchors, wraps the existing default crash handler in ours,
     * and posts the version check, background init and delayed cleanup.
     */
    public final void init() {
        startTimeSec = System.currentTimeMillis() / 1000L;
        startUptimeSec = SystemClock.uptimeMillis() / 1000L;

        previousHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (config.shouldHookDefault()) {
            Thread.setDefaultUncaughtExceptionHandler(
                    CrashHookUtils.hookWith(this, config.getHookCallback())
            );
        } else {
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        scheduler = new RecoveryScheduler(context, config);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int currentVersion = getConfig(CrashHandler.this).getVersionCode();
                canUpload = PrefsStore.recordVersion(
                        getContext(CrashHandler.this),
                        getConfig(CrashHandler.this).getVersionName(),
                        currentVersion
                );
                if (!canUpload) {
                    getScheduler(CrashHandler.this).scheduleCheck(5000);
                } else {
                    PrefsStore.saveTimestamp(
                            getContext(CrashHandler.this),
                            System.currentTimeMillis()
                    );
                }

                Task.submit(new Callable<Void>() {
                    @Override
                    public Void call() {
                        invokeInit(CrashHandler.instance);
                        return null;
                    }
                });

                Task.delay(TimeUnit.SECONDS.toMillis(30))
                        .then(new Continuation<Void, Void>() {
                            @Override
                            public Void then(Task<Void> ignored) {
                                try {
                                    CacheStorage.deleteStaleFiles(getContext(CrashHandler.this));
                                    if (canUpload) {
                                        CacheStorage.clearAllCaches(getContext(CrashHandler.this));
                                    }
                                } catch (Throwable ignored2) {

                                }
                                return null;
                            }
                        });
            }
        });
    }

  // -------------------------------------------------------------------------
  // Uncaught exception handling
  // -------------------------------------------------------------------------

    /**
     * The core handler for uncaught exceptions:
     *
     *   HANDLED       -> a callback handled it, or a later crash was passed to
     *                    the previous handler
     *   DELAYED_KILL  -> more than 10 seconds since the last crash, the report
     *                    is dispatched and written before the kill
     *   KILL          -> otherwise, for the first crash of this handler
     */
    public CrashCallback.Result handleUncaught(Thread thread, Throwable throwable) {
        long now = System.currentTimeMillis();
        long lastCrashTime = PrefsStore.getLongPref(context, ObfuscatedStrings.get(""), 0);
        PrefsStore.saveTimestampCommit(context, now);

        boolean isRepeat = now - lastCrashTime <= 10000;
        recordLaunch(now - lastCrashTime, isRepeat);

        CrashCallback.Result callbackResult = runCallbacks(thread, throwable);
        if (callbackResult == CrashCallback.Result.HANDLED) {
            return CrashCallback.Result.HANDLED;
        }

        crashCount++;

        if (throwable != null && !isRepeat) {
            CrashReport report = buildCrashInfo(thread, throwable);
            startReporter(report, ReportType.CRASH);
            saveFiles(report);
            notifyCallbacksDone();
            return CrashCallback.Result.DELAYED_KILL;
        }

        if (crashCount == 1) {
            return CrashCallback.Result.KILL;
        }

        if (previousHandler != null && !(previousHandler instanceof CrashHandler)) {
            previousHandler.uncaughtException(thread, throwable);
        }

        return CrashCallback.Result.HANDLED;
    }

    /**
     * Calls an optional initializer via reflection; a missing class is ignored.
     */
    public final void invokeRemoteInit() {
        try {
            Class<?> initializerClass = Class.forName(ObfuscatedStrings.get(""));
            Method initMethod = initializerClass.getDeclaredMethod(
                    ObfuscatedStrings.get(""),
                    Context.class, String.class, String.class
            );
            initMethod.invoke(
                    initializerClass,
                    context,
                    CacheStorage.ensureCacheDir(context).getAbsolutePath(),
                    ReportUtils.currentProcessName()
            );
        } catch (ClassNotFoundException ignored) {

        } catch (Throwable t) {
            swallow(t);
        }
    }

    /**
     * Runs all registered callbacks in order and collects their results.
     * If any callback returns KILL, we kill immediately. If any returns HANDLED,
     * HANDLED is returned. Otherwise we fall through to delayed kill.
     */
    public final CrashCallback.Result runCallbacks(Thread thread, Throwable throwable) {
        boolean shouldKill = false;
        boolean shouldHandle = false;

        for (CrashCallback callback : callbacks) {
            CrashCallback.Result result = CrashCallback.Result.DELAYED_KILL;
            try {
                result = callback.handle(thread, throwable);
            } catch (Throwable ignored) {

            }

            switch (result) {
                case KILL:
                    shouldKill = true;
                    break;
                case HANDLED:
                    shouldHandle = true;
                    break;
            }
        }

        if (shouldKill) {
            Process.killProcess(Process.myPid());
        }

        return (!shouldHandle) ? CrashCallback.Result.DELAYED_KILL : CrashCallback.Result.HANDLED;
    }

  // -------------------------------------------------------------------------
  // Caught exception reporting
  // -------------------------------------------------------------------------

    /**
     * Reports a caught exception. Exceptions whose class name has the matching
     * prefix are reported at once as INTERNAL; others are reported in the
     * background as CAUGHT when enabled, followed by a delayed check.
     */
    public final void reportException(final Throwable throwable) {
        String className = throwable.getClass().getName();

        if (className.startsWith(ObfuscatedStrings.get(""))) {
            CrashReport report = buildCrashInfo(Thread.currentThread(), throwable);
            startReporter(report, ReportType.INTERNAL);
        } else if (PrefsStore.isEnabled(context)) {
            Task.submit(new Callable<Void>() {
                @Override
                public Void call() {
                    CrashReport report = buildCrashInfo(null, throwable);
                    dispatchReport(CrashHandler.this, report, ReportType.CAUGHT);
                    getScheduler(CrashHandler.this).scheduleCheck(20000);
                    return null;
                }
            });
        }
    }

  // -------------------------------------------------------------------------
  // Report dispatch
  // -------------------------------------------------------------------------

    /**
     * Routes the report to either CrashUploadActivity or CrashRecoveryService.
     *
     * CrashUploadActivity is used if upload is enabled and this isn't a caught
     * error, otherwise CrashRecoveryService is started.
     *
     * If starting succeeded, the RecoveryScheduler is told a restart happened.
     */
    public final void startReporter(CrashReport report, ReportType type) {
        Context ctx = context;

        if (config.isUploadEnabled() && type != ReportType.CAUGHT) {
            Intent intent = new Intent(ctx, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            attachReportExtras(intent, type, report, config);
            try {
                ctx.startActivity(intent);
            } catch (Throwable ignored) {
                return;
            }
        } else {
            Intent intent = new Intent(ctx, CrashRecoveryService.class);
            attachReportExtras(intent, type, report, config);
            try {
                ctx.startService(intent);
            } catch (Throwable ignored) {
                return;
            }
        }

        try {
            scheduler.markRestart();
        } catch (Throwable ignored) {

        }
    }

  // -------------------------------------------------------------------------
  // File persistence and lifecycle helpers
  // -------------------------------------------------------------------------

    /**
     * Writes the report files to a directory named after the report.
     */
    public final void saveFiles(CrashReport report) {
        try {
            String reportDirName = report.getReportDir().getName();
            File reportDir = new File(CacheStorage.getFilesSubdir(context, true), reportDirName);

            if (!reportDir.exists() && !reportDir.mkdir()) return;

            try {
                byte[] priorLog = report.getBody().getPart(ObfuscatedStrings.get(""));
                if (priorLog != null) {
                    ReportUtils.writeBytes(priorLog, new File(reportDir, ObfuscatedStrings.get("")));
                }
            } catch (Throwable ignored) {

            }

            byte[] reportBytes = ((CrashReport.BinaryBody) report.getBody()).getBytes();
            ReportUtils.writeBytes(reportBytes, new File(reportDir, ObfuscatedStrings.get("")));
        } catch (Throwable ignored) {

        }
    }

    public final void notifyCallbacksDone() {
        for (CrashCallback callback : callbacks) {
            try {
                callback.finish();
            } catch (Throwable ignored) {

            }
        }
    }

    /**
     * Bumps the consecutive crash counter for this process on a repeat crash,
     * resets it otherwise, and sends an event while the count is at most 10.
     */
    public void recordLaunch(long deltaMs, boolean isRepeat) {
        String processName = ReportUtils.currentProcessName();
        String counterKey = ObfuscatedStrings.get("") + processName;

        int count = 0;
        int stored = PrefsStore.getIntPref(context, counterKey, 0);
        if (isRepeat) count = stored + 1;

        PrefsStore.putIntPref(context, counterKey, count);

        if (count <= 10) {
            try {
                Bundle eventData = new Bundle();
                eventData.putString(ObfuscatedStrings.get(""), processName);
                eventData.putLong(ObfuscatedStrings.get(""), deltaMs);
                EventSender.send(67301749, eventData);
            } catch (Throwable ignored) {

            }
        }
    }
}
