package lib.reporting.sdk.util;

import android.util.Log;

/** The crash reporter's log. */
public final class Logger {
    public static void info(String format, Object... args) {
        Log.i("CrashReport", String.format(format, args));
    }
}
