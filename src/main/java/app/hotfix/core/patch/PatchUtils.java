package app.hotfix.core.patch;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

import platform.context.core.AppContext;

/** What the patch manager asks about the app and about patch files. */
final class PatchUtils {
    static String getAppVersion() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /** The build's Tinker id (manifest meta-data), which a patch must be made for. */
    static String getKey(ApplicationLike application) {
        return application == null ? null : ShareTinkerInternals.getManifestTinkerID(application.getApplication());
    }

    static String getFileMd5(File file) {
        return SharePatchFileUtil.getMD5(file);
    }

    /** Patches are not loaded where Tinker is off for this app. */
    static boolean isLoadDisabled() {
        ApplicationLike application = PatchManager.getInstance().application;
        return application == null || !ShareTinkerInternals.isTinkerEnabled(application.getTinkerFlags());
    }

    /** The patch's own description (its package meta), or null where the file is no patch. */
    static Properties readProperties(File file) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(file);
    }

    /** The file is there and has the patch's digest. */
    static boolean isDownloaded(File file, PatchManager.PatchInfo info) {
        return file.isFile() && info.getMd5() != null && info.getMd5().equalsIgnoreCase(getFileMd5(file));
    }
}
