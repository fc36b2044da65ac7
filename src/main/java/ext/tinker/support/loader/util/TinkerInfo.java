package ext.tinker.support.loader.util;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;

/** What Tinker loaded at start. */
public final class TinkerInfo {
    /** The version (md5) of the patch loaded at start, or null: none loaded, or no application yet. */
    public static String getLoadedPatch(ApplicationLike application) {
        return application == null ? null : TinkerApplicationHelper.getCurrentVersion(application);
    }
}
