package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import crash.report.ReportPayload;

/** Started after a crash where uploading is on: sends the payload and the pending reports, then closes. */
public class CrashUploadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ReportPayload payload = CrashSender.payloadOf(getIntent());
        new Thread(() -> CrashSender.sendAll(getApplicationContext(), payload)).start();
        finish();
    }
}
