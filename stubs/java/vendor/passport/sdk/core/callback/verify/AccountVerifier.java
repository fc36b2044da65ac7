// Stand-in for the vendor passport SDK (not served): asks the sign-in service for the signed-in account and keeps
// what it answers.
package vendor.passport.sdk.core.callback.verify;

import android.content.Context;

import org.json.JSONObject;

import sdk.core.net.api.request.Callback;
import vendor.passport.sdk.core.account.AccountStore;
import vendor.passport.sdk.core.model.ParsedResult;
import vendor.passport.sdk.core.model.VerifyResult;
import vendor.passport.sdk.core.net.PassportApi;

public final class AccountVerifier {
    private final Context context;

    public AccountVerifier(Context context) {
        this.context = context;
    }

    public void verify(Callback<VerifyResult> callback) {
        callback.onStart();
        JSONObject body;
        try {
            body = AccountStore.credentials(context);
        } catch (Exception e) {
            callback.onError(PassportApi.NO_ANSWER, e.getMessage());
            callback.onFinish();
            return;
        }
        PassportApi.post(context, "account", body, data -> {
            AccountStore.save(context, data);
            callback.onSuccess(new VerifyResult(ParsedResult.parse(data)));
            callback.onFinish();
        }, (code, message) -> {
            callback.onError(code, message);
            callback.onFinish();
        });
    }
}
