// Stand-in for the vendor passport SDK (not served): login by a code sent to a phone number. handleBundle asks the
// sign-in service to send the code for the number the app put in the bundle; handleString checks the code with the
// service and keeps the account it answers with.
package passport.sdk.auth.core.login.handler;

import android.os.Bundle;

import org.json.JSONObject;

import passport.sdk.auth.core.login.BaseActionHandler;
import passport.sdk.auth.core.login.ContextProvider;
import passport.sdk.auth.core.login.LoginListener;
import platform.base.app.config.ObfuscatedStrings;
import sdk.login.core.api.model.LoginResult;
import vendor.passport.sdk.core.account.AccountStore;
import vendor.passport.sdk.core.net.PassportApi;

public class Type8ActionHandler extends BaseActionHandler {
    /** The key the app puts the phone number under (its hidden name, as the app writes it). */
    public static final String KEY_PHONE = ObfuscatedStrings.decode("");
    public String phone;

    public Type8ActionHandler(ContextProvider contextProvider, int loginType) {
        super(contextProvider, loginType);
    }

    @Override
    public void handleBundle(Bundle arguments, LoginListener listener) {
        phone = arguments.getString(KEY_PHONE);
        super.handleBundle(arguments, listener);
    }

    @Override
    public void handleResult(LoginListener listener) {
        listener.onPrePrepare(loginType);
        try {
            PassportApi.post(contextProvider.getContext(), "code", new JSONObject().put("phone", phone), data -> {
                listener.onPrepareFinish();
                listener.onSuccess(new LoginResult(null, null));
            }, (code, message) -> {
                listener.onPrepareFinish();
                listener.onLoginFailed(code, message);
            });
        } catch (Exception e) {
            listener.onLoginFailed(PassportApi.NO_ANSWER, e.getMessage());
        }
    }

    @Override
    public void handleString(String code, LoginListener listener) {
        listener.onPreLogin(loginType);
        try {
            JSONObject body = new JSONObject().put("phone", phone).put("code", code);
            PassportApi.post(contextProvider.getContext(), "login", body, data -> {
                AccountStore.save(contextProvider.getContext(), data);
                AccountStore.onLoggedIn(contextProvider.getContext());
                listener.onSuccess(new LoginResult(data.optString("token"), null));
            }, listener::onLoginFailed);
        } catch (Exception e) {
            listener.onLoginFailed(PassportApi.NO_ANSWER, e.getMessage());
        }
    }
}
