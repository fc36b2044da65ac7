package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import crash.report.ReportPayload;

/** Takes a crash payload from the crash handler (or a recovery run) and sends it and the pending reports away. */
public class CrashRecoveryService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final ReportPayload payload = CrashSender.payloadOf(intent);
        new Thread(() -> {
            CrashSender.sendAll(getApplicationContext(), payload);
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
