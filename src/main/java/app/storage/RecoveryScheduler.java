/*
 * Watches for pending crash reports and starts CrashRecoveryService to process them, at most once
 * an hour and only as the upload mode allows. checkState makes every decision: when nothing is
 * pending it stops the timer. Otherwise it either starts the service, or registers a timer
 * receiver whose broadcasts post another check one second later through a main-thread Handler. A
 * control receiver listens for status broadcasts and unregisters both receivers once a run reports
 * it is done. lastRestartTime holds the hourly throttle.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.crashrecovery.service.CrashRecoveryService;

import app.config.CrashConfig;
import app.util.CrashUtils;
import platform.base.app.config.ObfuscatedStrings;

public class RecoveryScheduler {
    public final Context context;
    public BroadcastReceiver timerReceiver;
    public BroadcastReceiver controlReceiver;
    public final CrashConfig config;
    /**
     * Starting at zero lets the first check pass the one-hour throttle, since now minus 0 is far
     * above 3,600,000.
     */
    public long lastRestartTime = 0;
    public class TimerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && ObfuscatedStrings.decode("").equals(intent.getAction())) {
                scheduleCheck(1000L);
            }
        }
    }
    public class ControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as done, which unregisters both receivers.
            boolean done = intent.getBooleanExtra(ObfuscatedStrings.decode(""), true);
            String pkg = intent.getStringExtra(ObfuscatedStrings.decode(""));
            String current = CrashUtils.getProcessName();
            // keep waiting only while the run for this process is still going on
            boolean condMatch = !done && (pkg == null || current == null || current.equals(pkg));
            if (condMatch) {
                registerTimerReceiver();
            } else {
                context.unregisterReceiver(controlReceiver);
                // Clearing the field lets a later checkState register a fresh control receiver.
                controlReceiver = null;
                unregisterTimerReceiver();
            }
        }
    }

    /**
     * Every message, whatever its what value, runs checkState on the main thread. Each
     * scheduleCheck call queues one check.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            checkState();
        }
    };

    public RecoveryScheduler(Context context, CrashConfig config) {
        this.context = context;
        this.config = config;
    }

    public final void unregisterTimerReceiver() {
        if (timerReceiver != null) {
            context.unregisterReceiver(timerReceiver);
            timerReceiver = null;
        }
    }

    public void scheduleCheck(long delay) {
        if (!PrefsStore.isEnabled(context)) return;
        handler.sendEmptyMessageDelayed(1, delay);
    }

    public final void startRecoveryService() {
        Intent intent = new Intent(context, CrashRecoveryService.class);
        CrashHandler.attachReportExtras(intent, CrashUtils.ReportType.RECOVERY, null, config);
        intent.putExtra(ObfuscatedStrings.decode(""), CrashUtils.getProcessName());
        try {
            // Any Throwable from startService is dropped. lastRestartTime was already set, so the
            // next attempt still waits out the hour.
            context.startService(intent);
        } catch (Throwable ignored) {

        }
    }

    @SuppressLint("DefaultLocale")
    public void checkState() {
        int filesCount = ReportFiles.listPrimaryPending(context).size() + ReportFiles.listSecondaryPending(context).size();
        if (filesCount == 0) {
            unregisterTimerReceiver();
            return;
        }
        if (controlReceiver == null) {
                controlReceiver = new ControlReceiver();
                context.registerReceiver(controlReceiver, new IntentFilter(ObfuscatedStrings.decode("")));
        }
        CrashUtils.UploadMode mode = CrashUtils.getUploadMode(context);
        // LIMITED allows a start only with fewer than 3 pending files, UNLIMITED allows any count,
        // and any other mode never allows one. Example: LIMITED with 2 files qualifies; with 3 it
        // keeps waiting on the timer.
        boolean modeCondition = (mode == CrashUtils.UploadMode.LIMITED && filesCount < 3) || (mode == CrashUtils.UploadMode.UNLIMITED);
        long now = System.currentTimeMillis();
        long sinceLast = now - lastRestartTime;
        // Requires strictly more than 3,600,000 ms since the last restart. For example, 30 minutes
        // after one gives 1,800,000, and the check falls through to the timer.
        boolean allow = sinceLast > 3600000L;
        if (modeCondition && allow) {
            // The time is recorded before the start attempt, so a failed start is still throttled.
            lastRestartTime = now;
            unregisterTimerReceiver();
            startRecoveryService();
        } else {
            registerTimerReceiver();
        }
    }

    public final void registerTimerReceiver() {
        // At most one timer receiver is held; repeated calls do nothing while one is registered.
        if (timerReceiver == null) {
            timerReceiver = new TimerReceiver();
            context.registerReceiver(timerReceiver, new IntentFilter(ObfuscatedStrings.decode("")));
        }
    }

    public void markRestart() {
        // Counts as a restart now, which blocks service starts from checkState for the next hour.
        lastRestartTime = System.currentTimeMillis();
    }
}
