/*
 * Manages the on-disk folders that hold crash report data: a base folder under the app's files
 * directory, a private folder from Context.getDir, and a folder on external storage. The creation
 * helpers name entries after System.currentTimeMillis. The cleanup methods remove entries in three
 * ways: deleteStaleFiles by last-modified time, cleanupOldCaches against the cutoff read through
 * PrefsStore, and clearAllCaches unconditionally. Every deletion goes through
 * CrashUtils.deleteRecursively, and each IOException is swallowed, so cleanup is best effort and
 * never fails the caller.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.util.CrashUtils;
import platform.base.app.config.ObfuscatedStrings;

public class CacheStorage {
    /**
     * Only the name of the given file is kept: its parent path is dropped, and the result is
     * placed in the base folder with a fixed suffix appended. Calling getBaseDir also creates that
     * folder if it is missing.
     */
    public static File resolveFile(Context context, File file) {
        String fileName = file.getName();
        File rootDir = getBaseDir(context);
        return new File(rootDir, fileName + ObfuscatedStrings.decode(""));
    }

    public static void deleteStaleFiles(Context context) {
        List<File> cacheFiles = ReportFiles.listTempFiles(context);
        SimpleDateFormat dateFormat = new SimpleDateFormat(ObfuscatedStrings.decode(""), Locale.CHINA);
        long currentTime = System.currentTimeMillis();
        // Ten minutes in milliseconds: 10 × 60 × 1000 = 600,000.
        long expireTime = 10L * 60L * 1000L;
        for (File file : cacheFiles) {
            long lastModified = file.lastModified();
            long diff = currentTime - lastModified;
            // The test is strictly greater, so a file last modified 700,000 ms ago is deleted and
            // one at exactly 600,000 ms is kept. A future timestamp gives a negative diff and is
            // kept. File.lastModified returns 0 for a missing file, which makes diff huge.
            boolean isExpired = diff > expireTime;
            if (isExpired) {
                try {
                    // A failed delete is ignored, and the loop moves on to the next file.
                    CrashUtils.deleteRecursively(file);
                } catch (IOException ignored) {

                }
            }
        }
    }

    public static void cleanupOldCaches(Context context) {
        long cutoffTime = PrefsStore.getTimestamp(context);
        // getTimestamp returns 0 when nothing is stored, so a zero or negative cutoff skips all
        // cleanup.
        if (cutoffTime <= 0L) return;
        File oldDir = new File(context.getFilesDir(), ObfuscatedStrings.decode(""));
        File rootDir = context.getDir(ObfuscatedStrings.decode(""), 0);
        
        // When the cutoff is later than now, both folders are deleted whole instead of entry by
        // entry. Each delete has its own try, so the second still runs if the first throws.
        if (cutoffTime > System.currentTimeMillis()) {
            try {
                CrashUtils.deleteRecursively(oldDir);
            } catch (IOException ignored) {

            }
            try {
                CrashUtils.deleteRecursively(rootDir);
            } catch (IOException ignored) {

            }
            return;
        }
        if (oldDir.exists()) {
            File[] files = oldDir.listFiles();
            if (files != null) for (File file : files) {
                if (file.getName().endsWith(ObfuscatedStrings.decode(""))) {
                    String content = CrashUtils.getBaseName(file.getName());
                    long fileTime = ReportFiles.parseTimestamp(content);
                    // Example: with a cutoff of 5,000,000 and a parsed value of 4,000,000, the
                    // test 4,000,000 < 5,000,000 holds, so the entry is deleted.
                    if (fileTime < cutoffTime) {
                        try {
                            CrashUtils.deleteRecursively(file);
                        } catch (IOException ignored) {

                        }
                    }
                }
            }
        }
        if (rootDir.exists()) {
            File[] children = rootDir.listFiles();
            if (children != null) for (File file : children) {
                if (file.getName().endsWith(ObfuscatedStrings.decode(""))) {
                    String content = CrashUtils.getBaseName(file.getName());
                    // names here carry seconds, the cutoff is in milliseconds
                    long fileTime = ReportFiles.parseTimestamp(content) * 1000L;
                    // Example: with a cutoff of 5,000,000 ms, an entry named 4000 gives 4000 ×
                    // 1000 = 4,000,000, which is older, so it is deleted. An entry named 6000
                    // gives 6,000,000 and stays.
                    if (fileTime < cutoffTime) {
                        try {
                            CrashUtils.deleteRecursively(file);
                        } catch (IOException ignored) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Two calls within the same millisecond return the same folder. A failed mkdirs is not
     * reported, and the File is returned anyway.
     */
    public static File createTimestampDir(Context context) {
        String ts = String.valueOf(System.currentTimeMillis());
        File rootDir = getRootDir(context);
        File dir = new File(rootDir, ts);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File ensureCacheDir(Context context) {
        File cacheDir = context.getDir(ObfuscatedStrings.decode(""), 0);
        if (!cacheDir.exists()) cacheDir.mkdirs();
        return cacheDir;
    }

    public static File getRootDir(Context context) {
        return getBaseDir(context);
    }

    public static File getBaseDir(Context context) {
        File dir = new File(context.getFilesDir(), ObfuscatedStrings.decode(""));
        // mkdir creates only the last level, which is enough because getFilesDir already exists.
        // Its result is not checked.
        if (!dir.exists()) dir.mkdir();
        return dir;
    }

    /**
     * Unlike createTimestampDir, this creates only the parent subfolder; the returned file itself
     * is left for the caller to create.
     */
    public static File createTimestampedFile(Context context) {
        String ts = String.valueOf(System.currentTimeMillis());
        File rootDir = getRootDir(context);
        File dir = new File(rootDir, ObfuscatedStrings.decode(""));
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, ts);
    }

    public static File getFilesSubdir(Context context, boolean create) {
        File rootDir = new File(context.getFilesDir(), ObfuscatedStrings.decode(""));
        // With create false, the folder is returned whether or not it exists, so callers must
        // check exists themselves.
        if (create && !rootDir.exists()) rootDir.mkdir();
        return rootDir;
    }

    public static void clearAllCaches(Context context) {
        File externalCache = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; in that case the
        // external folder is skipped.
        if (externalCache != null) {
            File extDir = new File(externalCache, ObfuscatedStrings.decode(""));
            if (extDir.exists()) {
                try {
                    CrashUtils.deleteRecursively(extDir);
                } catch (IOException ignored) {

                }
            }
        }
        File internalDir = new File(context.getFilesDir(), ObfuscatedStrings.decode(""));
        if (internalDir.exists()) {
            try {
                CrashUtils.deleteRecursively(internalDir);
            } catch (IOException ignored) {

            }
        }
        File oldDir = new File(context.getFilesDir(), ObfuscatedStrings.decode(""));
        if (oldDir.exists()) {
            try {
                CrashUtils.deleteRecursively(oldDir);
            } catch (IOException ignored) {

            }
        }
        File cacheDir = context.getDir(ObfuscatedStrings.decode(""), 0);
        if (cacheDir.exists()) {
            try {
                CrashUtils.deleteRecursively(cacheDir);
                // Recreates the private folder right after deleting it. If the delete throws, this
                // step is skipped.
                ensureCacheDir(context);
            } catch (IOException ignored) {

            }
        }
    }

}
