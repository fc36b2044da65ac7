package bootstrap.app.core;

import com.tencent.tinker.entry.ApplicationLike;

import app.hotfix.core.patch.PatchManager;
import platform.context.core.AppContext;

/** Start-up steps of the application: attach (every process), then init and start once consent is given. */
public final class Bootstrap {

    public static void attach(ApplicationLike like) {
        AppContext.init(like.getApplication());
        PatchManager.getInstance().attach(like);
    }

    // Nothing of this app's own waits for consent yet: the services start when their screens ask for them.
    public static void init(ApplicationLike like) {
    }

    public static void start() {
    }
}
