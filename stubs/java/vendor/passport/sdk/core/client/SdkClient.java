// Stand-in for the vendor passport SDK (not served): the app's settings for the SDK; init() installs them.
package vendor.passport.sdk.core.client;

import android.content.Context;

import passport.sdk.auth.core.AuthSdk;
import passport.sdk.auth.core.login.ErrorCallback;
import passport.sdk.auth.core.login.LoginConfig;
import vendor.passport.sdk.core.callback.ResultListener;
import vendor.passport.sdk.core.callback.SessionListener;

public final class SdkClient {
    public final Context context;
    public LoginConfig config;
    public ErrorCallback errorCallback;
    public boolean enabled;
    public ResultListener resultListener;
    public SessionListener sessionListener;

    public SdkClient(Context context) {
        this.context = context;
    }

    public void setConfig(LoginConfig config) {
        this.config = config;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setSessionListener(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    public void init() {
        AuthSdk.install(enabled ? this : null);
    }
}
