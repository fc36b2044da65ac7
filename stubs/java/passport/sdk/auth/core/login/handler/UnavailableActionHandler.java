// Stand-in for the vendor passport SDK (not served): the login types that need a third party's app or a device
// service (carrier, social accounts) that this machine doesn't have: each reports that it isn't available.
package passport.sdk.auth.core.login.handler;

import passport.sdk.auth.core.login.BaseActionHandler;
import passport.sdk.auth.core.login.ContextProvider;
import passport.sdk.auth.core.login.LoginListener;

public abstract class UnavailableActionHandler extends BaseActionHandler {
    public static final int NOT_AVAILABLE = -2;

    public UnavailableActionHandler(ContextProvider contextProvider, int loginType) {
        super(contextProvider, loginType);
    }

    @Override
    public void handleResult(LoginListener listener) {
        listener.onLoginFailed(NOT_AVAILABLE, "login type " + loginType + " is not available");
    }
}
