package lib.reporting.sdk.crashreport.crash;

import android.content.Context;

import lib.reporting.sdk.crashreport.common.info.AppInfo;
import lib.reporting.sdk.crashreport.common.settings.SettingsManager;
import lib.reporting.sdk.crashreport.common.settings.SettingsRecord;

/** Applies new settings to the uploader; cleans the stored records. */
public final class CrashDispatcher {
    private final CrashUploader uploader;
    private final SettingsManager settings;

    public CrashDispatcher(Context context, CrashUploader uploader, SettingsManager settings, AppInfo appInfo) {
        this.uploader = uploader;
        this.settings = settings;
    }

    public void clean() {
        uploader.deleteAll();
    }

    public void onRecord(SettingsRecord record) {
        settings.current = record;
    }
}
