package app.chat.core.data;

import java.io.File;

import platform.context.core.AppContext;

/** The app's cache: clearing it empties the app's cache directory. */
public final class CacheManager {

    public static void clearCache() {
        File[] files = AppContext.get().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
