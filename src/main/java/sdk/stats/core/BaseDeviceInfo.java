package sdk.stats.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import platform.context.core.AppContext;
import sdk.base.common.utils.AppUtils;

/** The device and app facts read from the system; an app subclasses it for its channel, tag and extra. */
public class BaseDeviceInfo implements DeviceInfo {
    public final Context context = AppContext.getContext();

    @Override
    public boolean isDebugMode() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getBuildId() {
        PackageInfo info = packageInfo(0);
        return info == null ? null : info.versionName;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public List<String> getPermissions() {
        PackageInfo info = packageInfo(PackageManager.GET_PERMISSIONS);
        return info == null || info.requestedPermissions == null ? Collections.emptyList() : Arrays.asList(info.requestedPermissions);
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public int getVersionCode() {
        return AppUtils.versionCode(context);
    }

    @Override
    public String getExtra() {
        return "";
    }

    public PackageInfo packageInfo(int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
