package app.chat.core.data;

import com.blankj.utilcode.util.FileUtils;

import platform.context.core.AppContext;

/** The app's cache: clearing it empties the app's cache directory. */
public final class CacheManager {

    public static void clearCache() {
        FileUtils.deleteAllInDir(AppContext.get().getCacheDir());
    }
}
