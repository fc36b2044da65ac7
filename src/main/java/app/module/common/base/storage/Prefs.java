package app.module.common.base.storage;

import android.content.Context;

/** Values kept in a preferences file. */
public final class Prefs {
    public static final String PREFS_NAME = "membership";
    public static final String STATE_KEY = "vip_state";
    public static final String TIME_KEY = "vip_expire_time";

    public static int getInt(String name, Context context, String key, int defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static long getLong(String name, Context context, String key, long defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putInt(String name, Context context, String key, int value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putLong(String name, Context context, String key, long value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
