// Stand-in for the vendor one-tap login client (not served). One-tap login goes through the carrier
// (JVerification): its pre-login reports that it is not available here, and the client reports the failure to
// the listener, so the app falls back to logging in with a code.
package sdk.login.core.client;

import android.app.Activity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import passport.sdk.auth.core.login.LoginListener;

public final class LoginClient {
    public static final int ONE_TAP = 11;
    private Activity activity;

    public LoginClient(Activity activity) {
        this.activity = activity;
    }

    public void login(LoginListener listener) {
        listener.onPrePrepare(ONE_TAP);
        JVerificationInterface.preLogin(activity, 5000, (code, content) -> {
            listener.onPrepareFinish();
            listener.onLoginFailed(code, content);
        });
    }

    public void release() {
        activity = null;
    }
}
