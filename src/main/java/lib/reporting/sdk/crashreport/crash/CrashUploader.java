package lib.reporting.sdk.crashreport.crash;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import lib.reporting.sdk.api.CrashCallback;
import lib.reporting.sdk.crashreport.common.settings.SettingsManager;
import lib.reporting.sdk.util.ClientInfo;
import lib.reporting.sdk.util.CrashStrategy;
import lib.reporting.sdk.util.EventUploadStrategy;
import org.crashrecovery.service.CrashSender;

/** Keeps crash records as files (one JSON each) and uploads them to the crash server ({@code crash_server_url}). */
public final class CrashUploader {
    private final Context context;
    private final SettingsManager settings;
    private final File dir;
    private CrashListener listener;

    public CrashUploader(int type, Context context, ClientInfo clientInfo, CrashStrategy strategy, SettingsManager settings,
                         CrashCallback callback, EventUploadStrategy eventUploadStrategy) {
        this.context = context;
        this.settings = settings;
        this.dir = new File(context.getFilesDir(), "crash_records");
    }

    public void setListener(CrashListener listener) {
        this.listener = listener;
    }

    public synchronized void save(CrashRecord record) {
        dir.mkdirs();
        JSONObject json = new JSONObject();
        try {
            json.put("crashTime", record.crashTime).put("crashMessage", record.crashMessage)
                    .put("isNative", record.isNative).put("crashType", record.crashType);
            Files.write(new File(dir, record.crashTime + ".json").toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | IOException ignored) {
        }
    }

    /** The records not uploaded yet. */
    public synchronized List<CrashRecord> loadCrashRecords() {
        List<CrashRecord> records = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    CrashRecord record = new CrashRecord();
                    record.crashTime = json.getLong("crashTime");
                    record.crashMessage = json.optString("crashMessage", null);
                    record.isNative = json.optBoolean("isNative");
                    record.crashType = json.optInt("crashType");
                    records.add(record);
                } catch (JSONException | IOException ignored) {
                }
            }
        }
        return records;
    }

    /** Sends each record; one the server took is marked uploaded and its file goes. */
    public void upload(List<CrashRecord> records, long delay, boolean now, boolean isNative, boolean merge) {
        if (!settings.current.uploadEnabled) {
            return;
        }
        for (CrashRecord record : records) {
            boolean success = post(record);
            if (success) {
                record.uploaded = true;
                record.uploadTime = System.currentTimeMillis();
                new File(dir, record.crashTime + ".json").delete();
            }
            if (listener != null) {
                listener.onUploaded(record, success);
            }
        }
    }

    public synchronized void deleteAll() {
        FileUtils.deleteAllInDir(dir);
    }

    private boolean post(CrashRecord record) {
        JSONObject json = new JSONObject();
        try {
            json.put("crashTime", record.crashTime).put("trace", record.crashMessage).put("isNative", record.isNative);
        } catch (JSONException ignored) {
        }
        return CrashSender.postJson(context, json);
    }
}
