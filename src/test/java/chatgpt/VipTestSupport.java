package chatgpt;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.init.core.ServiceRegistry;
import app.module.common.membership.SdkEventHandler;
import app.module.common.membership.TimedService;
import platform.context.core.AppContext;
import stubs.server.VipServer;

/** The VIP screens' surroundings: the VIP/order stand-in, the real order service, and a signed-in user u1 ("Ann"). */
public final class VipTestSupport {
    public final Application app = RuntimeEnvironment.getApplication();
    public final VipServer server = new VipServer(app);
    public boolean signedIn = true;
    private static boolean observing;

    public VipTestSupport() throws Exception {
        AppContext.init(app);
        start.Consent.agree(app);
        server.start();
        // the account service (another part's work): a double signed in as u1 until the test signs out
        ServiceRegistry.services.put(AdService.class, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isEnabled": case "hasPermission": return signedIn;
                        case "getUserId": return "u1";
                        case "getToken": return "t1";
                        case "getDisplayName": return "Ann";
                        default:
                            if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                }));
        ServiceRegistry.services.remove(OrderService.class);
        new SdkEventHandler().provideServiceRegistrant().invoke(ServiceRegistry.instance);
        if (!observing) {
            // the app does this once the privacy agreement is accepted: the VIP state tells its listeners
            new SdkEventHandler().onPrivacyAgreementAgreed(app, true);
            observing = true;
        }
        TimedService.INSTANCE.resetState();
    }

    public void stop() {
        TimedService.INSTANCE.resetState();
        ServiceRegistry.services.remove(AdService.class);
        server.stop();
    }

    /** The user is VIP for an hour (a test's own call), and the app has heard it. */
    public void setPaid() throws InterruptedException {
        server.setPaid("u1", System.currentTimeMillis() + 3_600_000L);
        // a refresh begun before (by a screen or an earlier test) may still land its unpaid answer after this one's:
        // ask again every 200 ms until the paid state stands, for up to 5 s
        for (int i = 0; i < 250 && !OrderService.getInstance().isReady(app); i++) {
            if (i % 10 == 0) {
                OrderService.getInstance().refresh();
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
