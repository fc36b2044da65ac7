package app.module.base.account;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import com.calnofen.wnwdbotgptcts.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.common.core.service.ServiceInfoProvider;
import app.init.core.ServiceRegistry;
import chatgpt.PhoneLoginActivity;
import platform.base.app.config.AppInfo;
import platform.context.core.AppContext;
import stubs.server.SignInServer;

/** Sets up what the account screens look up (until the app's components register it) and the sign-in stand-in. */
public final class AccountTestSupport {
    public final SignInServer server;
    /** How often the VIP state was asked to refresh (the VIP service is another part's; counted here). */
    public final AtomicInteger vipRefreshes = new AtomicInteger();

    public AccountTestSupport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        start.Consent.agree(app);
        ServiceRegistry.INSTANCE.getServices().put(AdService.class, new SessionFacade());
        ServiceRegistry.INSTANCE.getServices().put(ServiceInfoProvider.class, new AppInfo());
        ServiceRegistry.INSTANCE.getServices().put(OrderService.class, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OrderService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("refresh")) {
                        vipRefreshes.incrementAndGet();
                    }
                    return method.getReturnType() == boolean.class ? false : method.getReturnType() == long.class ? 0L : null;
                }));
        server = new SignInServer(app.getString(R.string.signin_server_url));
        server.start();
    }

    public void stop() {
        server.stop();
    }

    /** Logs in on the login screen with the code the stand-in sent; returns the account the stand-in made. */
    public JSONObject logIn() throws Exception {
        logIn(Robolectric.buildActivity(PhoneLoginActivity.class).setup().get(), server);
        return server.accounts.values().iterator().next();
    }

    /** Logs in on the given login screen with the code that the stand-in sent. */
    public static void logIn(PhoneLoginActivity login, SignInServer server) throws Exception {
        login.binding.agreeButton.performClick();
        login.requestSmsCode("13800138000");
        waitFor(() -> !server.codes.isEmpty());
        login.binding.codeInput.setText(server.codes.values().iterator().next());
        login.binding.submitButton.performClick();
        waitFor(login::isFinishing);
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    public static String lastToast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until {@code done} holds (the sign-in calls answer on a background thread). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
