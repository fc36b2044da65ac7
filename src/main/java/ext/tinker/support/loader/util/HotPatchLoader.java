package ext.tinker.support.loader.util;

import android.content.Context;

import com.tencent.tinker.lib.tinker.TinkerInstaller;

/** Hands a patch file to Tinker, which checks and installs it in its patch process. */
public final class HotPatchLoader {
    public static void install(Context context, String path) {
        TinkerInstaller.onReceiveUpgradePatch(context, path);
    }
}
