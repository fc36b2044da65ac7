/*
 * Reads and writes private SharedPreferences for the crash code: a cutoff timestamp, the current
 * and previous app version, a counter, a flag, and generic values stored under caller-given keys.
 * Each method opens its preferences from the Context, so this class holds no cached state. Some
 * writes use commit, which blocks until the data is on disk; the others use apply, which only
 * queues the write.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import platform.base.app.config.ObfuscatedStrings;

public final class PrefsStore {
    /**
     * Returns true for any context. RecoveryScheduler.scheduleCheck consults this before posting a
     * check.
     */
    public static boolean isEnabled(Context context) {
        return true;
    }

    public static void saveTimestamp(Context context, long timestamp) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(ObfuscatedStrings.decode(""), timestamp);
        // commit blocks until the write reaches disk, so the value survives even if the process
        // ends right after. Its boolean result is not checked.
        editor.commit();
    }

    public static long getTimestamp(Context context) {
        return getLongPref(context, ObfuscatedStrings.decode(""), 0L);
    }

    public static String getStringPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }

    /**
     * Returns true when the stored version is missing or empty, or when the stored version code
     * differs from the given one. In the second case, the old name and code are copied to separate
     * keys before the new ones are written. Example: with "1.2"/12 stored, a call with "1.3"/13
     * stores "1.3"/13, keeps "1.2"/12 as the previous version, and returns true. A second call
     * with 13 returns false and writes nothing.
     */
    public static boolean recordVersion(Context context, String currentVersion, int currentVersionCode) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String lastVersion = prefs.getString(ObfuscatedStrings.decode(""), null);
        boolean isFirstUpdate = TextUtils.isEmpty(lastVersion);
        boolean versionChanged;
        if (isFirstUpdate) {
            editor.putString(ObfuscatedStrings.decode(""), currentVersion);
            editor.putInt(ObfuscatedStrings.decode(""), currentVersionCode);
            versionChanged = true;
        } else {
            // A missing code reads as -1, so any real version code counts as a change.
            int clientVersionCode = prefs.getInt(ObfuscatedStrings.decode(""), -1);
            // Only the numeric code is compared. A new version name with the same code returns
            // false, and the new name is not stored.
            if (currentVersionCode != clientVersionCode) {
                editor.putString(ObfuscatedStrings.decode(""), currentVersion);
                editor.putInt(ObfuscatedStrings.decode(""), currentVersionCode);
                editor.putString(ObfuscatedStrings.decode(""), lastVersion);
                editor.putInt(ObfuscatedStrings.decode(""), clientVersionCode);
                versionChanged = true;
            } else {
                versionChanged = false;
            }
        }
        // apply returns before the write finishes, so a caller can act on the returned flag before
        // the values are on disk.
        editor.apply();
        return versionChanged;
    }

    public static void putLongPref(Context context, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveTimestampCommit(Context context, long timestamp) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(ObfuscatedStrings.decode(""), timestamp);
        editor.commit();
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    public static void putIntPref(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        prefs.edit().putInt(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    public static void incrementCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        // Starts from 0 when the key is absent, so the first call stores 1.
        int current = prefs.getInt(ObfuscatedStrings.decode(""), 0);
        prefs.edit().putInt(ObfuscatedStrings.decode(""), current + 1).apply();
    }

    public static int getCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        return prefs.getInt(ObfuscatedStrings.decode(""), 0);
    }

    @SuppressLint("ApplySharedPref")
    public static void setFlag(Context context, boolean flag) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        // Committed synchronously, unlike the int and long setters above.
        prefs.edit().putBoolean(ObfuscatedStrings.decode(""), flag).commit();
    }

    public static void clearPref(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE);
        // Removes a single key and leaves all other entries in place.
        prefs.edit().remove(ObfuscatedStrings.decode("")).apply();
    }
}
