package client.app.main.storage.prefs;

import android.content.Context;

/** Reads and writes values in a named SharedPreferences file. */
public final class SpUtils {

    public static long getLong(String name, Context context, String key, long defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putLong(String name, Context context, String key, long value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
