package bootstrap.app.core;

import com.tencent.tinker.entry.ApplicationLike;

import app.hotfix.core.patch.PatchManager;
import platform.context.core.AppContext;
import sdk.analytics.core.report.ReportInitializer;
import sdk.stats.core.BaseDeviceInfo;

/** Start-up steps of the application: attach (every process), then init and start once consent is given. */
public final class Bootstrap {

    public static void attach(ApplicationLike like) {
        AppContext.init(like.getApplication());
        PatchManager.getInstance().attach(like);
    }

    // After consent: analytics reporting starts (the other services start when their screens ask for them).
    public static void init(ApplicationLike like) {
        ReportInitializer.init(like.getApplication(), BaseDeviceInfo.class);
    }

    public static void start() {
    }
}
