package app.storage;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The crash files on disk. A report's folder is named by the time it was made (ms), so pending reports are the
 * folders with such names: in the files folder (primary) and in the cache folder (secondary).
 */
public final class ReportFiles {
    public static List<File> listPrimaryPending(Context context) {
        return listTimestamped(CacheStorage.getFilesSubdir(context, false), true);
    }

    public static List<File> listSecondaryPending(Context context) {
        return listTimestamped(CacheStorage.ensureCacheDir(context), true);
    }

    /** The loose files beside the reports (what {@link CacheStorage#createTimestampedFile} makes). */
    public static List<File> listTempFiles(Context context) {
        return listTimestamped(CacheStorage.createTimestampedFile(context).getParentFile(), false);
    }

    /** The time a name stands for, or -1 where it is no number. */
    public static long parseTimestamp(String name) {
        try {
            return Long.parseLong(name);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static List<File> listTimestamped(File dir, boolean folders) {
        List<File> found = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() == folders && parseTimestamp(file.getName()) > 0) {
                    found.add(file);
                }
            }
        }
        return found;
    }
}
