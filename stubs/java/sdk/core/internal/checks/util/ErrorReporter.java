package sdk.core.internal.checks.util;

import android.util.Log;

/** Stand-in for the device-risk SDK's error reporter (not served): writes the error to the log. */
public final class ErrorReporter {
    public static void report(String message) {
        Log.w("DeviceCheck", message);
    }
}
