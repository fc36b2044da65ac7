package app.chat.core.data;

import com.blankj.utilcode.util.CleanUtils;

/** The app's cache: clearing it empties the app's internal cache directory. */
public final class CacheManager {

    public static boolean clearCache() {
        return CleanUtils.cleanInternalCache();
    }
}
