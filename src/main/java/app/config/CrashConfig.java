package app.config;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import plugin.zip.crash.CrashCallback;

/** What the crash handler is set up with: the app's identity, its callbacks and how reports leave the process. */
public class CrashConfig {
    public final Context context;
    public final List<CrashCallback> callbacks = new ArrayList<>();
    public String processName;
    public String appId;
    public String channel = "";
    public String subtype = "";
    public String versionName;
    public int versionCode;
    public boolean sendEvent = true;
    public boolean hookDefault;
    public Thread.UncaughtExceptionHandler hookCallback;
    public boolean uploadEnabled;

    public CrashConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = this.context.getPackageName();
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(appId, 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception ignored) {
        }
    }

    public List<CrashCallback> getCallbacks() {
        return callbacks;
    }

    public Context getContext() {
        return context;
    }

    public String getProcessName() {
        return processName;
    }

    public boolean shouldSendEvent() {
        return sendEvent;
    }

    public boolean shouldHookDefault() {
        return hookDefault;
    }

    public Thread.UncaughtExceptionHandler getHookCallback() {
        return hookCallback;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getSubtype() {
        return subtype;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }
}
