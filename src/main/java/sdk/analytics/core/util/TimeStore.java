package sdk.analytics.core.util;

import android.content.Context;

import platform.context.core.AppContext;

/** Keeps when the counters were last sent. */
public final class TimeStore {
    public static final String NAME = "report_time";

    public static void saveTime(long time) {
        Context context = AppContext.getContext();
        if (context != null) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong("last_flush", time).apply();
        }
    }
}
