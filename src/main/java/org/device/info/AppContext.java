package org.device.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** Device and app facts for the report payloads (the app's context comes from platform's AppContext). */
public final class AppContext {
    public static final String sessionId = UUID.randomUUID().toString();

    public static Context context() {
        return platform.context.core.AppContext.getContext();
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static List<String> getAbiList() {
        return Arrays.asList(Build.SUPPORTED_ABIS);
    }

    public static String getAppId() {
        return context().getPackageName();
    }

    public static String getAppName() {
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    /** The channel the app was built for: its manifest meta-data "channel", or "". */
    public static String getChannel() {
        try {
            ApplicationInfo info = context().getPackageManager().getApplicationInfo(getAppId(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("channel");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static long getLastUpdateTime() {
        try {
            return context().getPackageManager().getPackageInfo(getAppId(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** One id per run of the app. */
    public static String getSessionId() {
        return sessionId;
    }
}
