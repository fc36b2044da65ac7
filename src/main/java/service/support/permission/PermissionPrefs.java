package service.support.permission;

import android.content.Context;
import android.content.SharedPreferences;

import platform.context.core.AppContext;

/**
 * What PermissionRequestActivity keeps of its one permission request: when the request was made (while it waits
 * for the answer) and that the permission was granted.
 */
public final class PermissionPrefs {
    public static final String FILE = "permission_request";
    public static final String REQUEST_TIME = "request_time";
    public static final String GRANTED = "granted";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveRequestTime(long time) {
        prefs(AppContext.getContext()).edit().putLong(REQUEST_TIME, time).apply();
    }

    public static void onPermissionGranted(Context context) {
        prefs(context).edit().putBoolean(GRANTED, true).apply();
    }

    public static void clearRequestTime() {
        prefs(AppContext.getContext()).edit().remove(REQUEST_TIME).apply();
    }
}
