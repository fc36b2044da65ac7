package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** The user data that goes with crash reports: named numbers, kept in preferences. */
public final class CrashUserData {
    static final String PREFS = "crash_user_data";

    /** Keeps {@code value} under {@code key}; {@code now}: written to disk before returning. */
    public static void record(Context context, String key, int value, boolean now) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value);
        if (now) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static int get(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
