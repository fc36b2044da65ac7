package app.module.base.storage.prefs;

import android.content.Context;

/** Values kept in the app's preference files: (file, context, key, value), as the callers pass them. */
public final class PrefsHelper {
    public static final String FILE_SESSION = "account_session";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String FILE_STATE = "account_state";
    public static final String KEY_STATE_COUNT = "state_count";
    public static final String KEY_STATE_TIME = "state_time";
    public static final String PREF_NAME = "account";
    public static final String KEY_PHONE = "phone";
    public static final String SETTINGS_FILE = "settings";
    public static final String RELATED_FLAG_KEY = "related_flag";

    private static android.content.SharedPreferences of(String file, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putString(String file, Context context, String key, String value) {
        of(file, context).edit().putString(key, value).apply();
    }

    public static void save(String file, Context context, String key, String value) {
        putString(file, context, key, value);
    }

    public static void putInt(String file, Context context, String key, int value) {
        of(file, context).edit().putInt(key, value).apply();
    }

    public static void putLong(String file, Context context, String key, long value) {
        of(file, context).edit().putLong(key, value).apply();
    }

    public static void putBoolean(String file, Context context, String key, boolean value) {
        of(file, context).edit().putBoolean(key, value).apply();
    }

    public static String getString(String file, Context context, String key, String defaultValue) {
        return of(file, context).getString(key, defaultValue);
    }

    public static boolean getBoolean(String file, Context context, String key, boolean defaultValue) {
        return of(file, context).getBoolean(key, defaultValue);
    }

    public static void remove(String file, Context context, String key) {
        of(file, context).edit().remove(key).apply();
    }
}
