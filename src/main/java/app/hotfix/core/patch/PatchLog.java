package app.hotfix.core.patch;

import android.util.Log;

/** The patch client's reporter: writes its events to the log. */
final class PatchLog {
    private static final String TAG = "HotPatch";

    static void logEvent(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }

    static void logCheck(String event, String valid, String detail) {
        Log.i(TAG, event + ": valid=" + valid + " " + detail);
    }

    static void reportVersion(String version, String key) {
        Log.i(TAG, "version " + version + ", key " + key);
    }

    static void logError(String event, String message) {
        Log.w(TAG, event + ": " + message);
    }
}
