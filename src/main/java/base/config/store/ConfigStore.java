package base.config.store;

import android.content.Context;

import platform.context.core.AppContext;

/** The app's stored settings (the "config" preferences); a setting not stored reads as the given default. */
public final class ConfigStore {
    public static final String NAME = "config";

    /** The stored text of {@code key}, or {@code defaultValue} when none is stored. */
    public String getValue(String key, String defaultValue) {
        Context context = AppContext.getContext();
        return context == null ? defaultValue : context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        Context context = AppContext.getContext();
        return context == null ? defaultValue : context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
