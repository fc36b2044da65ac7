package org.crashrecovery.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calnofen.wnwdbotgptcts.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.storage.CrashReport;
import app.storage.ReportFiles;
import app.util.CrashUtils;
import crash.report.ReportPayload;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends crash reports to the crash server (setting {@code crash_server_url}). */
public final class CrashSender {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    /** The payload the crash handler put in the intent, whatever its key. */
    public static ReportPayload payloadOf(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof ReportPayload) {
                    return (ReportPayload) value;
                }
            }
        }
        return null;
    }

    /** Sends the payload's report, if it has one, then the reports still pending on disk. */
    public static void sendAll(Context context, ReportPayload payload) {
        if (payload != null && payload.report != null) {
            byte[] trace = ((CrashReport.BinaryBody) payload.report.getBody()).getBytes();
            send(context, payload, new String(trace, StandardCharsets.UTF_8), payload.report.getReportDir());
        }
        for (File dir : ReportFiles.listPrimaryPending(context)) {
            sendPending(context, payload, dir);
        }
        for (File dir : ReportFiles.listSecondaryPending(context)) {
            sendPending(context, payload, dir);
        }
    }

    /** A pending report folder: its files' text is sent. */
    private static void sendPending(Context context, ReportPayload payload, File dir) {
        StringBuilder text = new StringBuilder();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            }
        }
        send(context, payload, text.toString(), dir);
    }

    /** Posts a report; its folder goes once the server took it, so that it is not sent again as pending. */
    private static void send(Context context, ReportPayload payload, String trace, File dir) {
        if (post(context, payload, trace)) {
            try {
                CrashUtils.deleteRecursively(dir);
            } catch (IOException ignored) {
            }
        }
    }

    private static boolean post(Context context, ReportPayload payload, String trace) {
        JSONObject json = new JSONObject();
        try {
            if (payload != null) {
                json.put("appId", payload.appId);
                json.put("channel", payload.channel);
                json.put("tag", payload.tag);
                json.put("versionName", payload.versionName);
                json.put("versionCode", payload.versionCode);
                json.put("extras", payload.extras);
                json.put("appInfo", payload.appInfo);
            }
            json.put("trace", trace);
        } catch (JSONException ignored) {
        }
        return postJson(context, json);
    }

    /** POSTs {@code json} to the crash server; true when it took it. */
    public static boolean postJson(Context context, JSONObject json) {
        Request request = new Request.Builder()
                .url(context.getString(R.string.crash_server_url))
                .post(RequestBody.create(json.toString(), JSON))
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }
}
