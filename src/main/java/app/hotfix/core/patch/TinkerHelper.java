package app.hotfix.core.patch;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;

import platform.context.core.AppContext;

/** The patch manager's steps on Tinker. */
final class TinkerHelper {
    /** Installs Tinker for the attached application, once. */
    static void init() {
        ApplicationLike application = PatchManager.getInstance().application;
        if (application != null && !Tinker.isTinkerInstalled()) {
            TinkerInstaller.install(application);
        }
    }

    /** Reports whether the patch of this start (if any) was loaded. */
    static void onMainProcessReady() {
        ApplicationLike application = PatchManager.getInstance().application;
        if (application != null) {
            PatchLog.logEvent("tinker_loaded", String.valueOf(TinkerApplicationHelper.isTinkerLoadSuccess(application)));
        }
    }

    /** Hands the newest downloaded patch to Tinker. */
    static void loadPatch() {
        File[] files = PatchManager.getPatchDir(AppContext.getContext()).listFiles();
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        if (newest != null) {
            PatchManager.getInstance().loadPatch(newest);
        }
    }
}
