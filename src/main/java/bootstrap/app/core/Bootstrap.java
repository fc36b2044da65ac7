package bootstrap.app.core;

import com.tencent.tinker.entry.ApplicationLike;

import app.common.core.service.OrderService;
import platform.context.core.AppContext;

/** Start-up steps of the application: attach (every process), then init and start once consent is given. */
public final class Bootstrap {

    public static void attach(ApplicationLike like) {
        AppContext.init(like.getApplication());
    }

    public static void init(ApplicationLike like) {
        AppContext.init(like.getApplication());
    }

    // The VIP state is fetched once the user has agreed.
    public static void start() {
        OrderService.getInstance().refresh();
    }
}
