// Stand-in for the vendor passport SDK (not served): the signed-in account, kept on the device, and the calls that
// change it on the sign-in service (token refresh, phone binding, deletion).
package vendor.passport.sdk.core.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import passport.sdk.auth.core.AuthSdk;
import sdk.core.net.api.request.Callback;
import vendor.passport.sdk.core.model.ParsedResult;
import vendor.passport.sdk.core.net.PassportApi;

public final class AccountStore {
    private static final String FILE = "passport_account";
    private static final String KEY = "account";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static ParsedResult getAccount(Context context) {
        String json = prefs(context).getString(KEY, null);
        try {
            return json == null ? null : ParsedResult.parse(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    /** Keeps the account the service answered with and tells the app's result listener. */
    public static void save(Context context, JSONObject account) {
        prefs(context).edit().putString(KEY, account.toString()).apply();
        AuthSdk sdk = AuthSdk.getInstance();
        if (sdk != null && sdk.client.resultListener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", account.optString("userId"));
            sdk.client.resultListener.onResult(0, bundle);
        }
    }

    /** Forgets the account on this device. */
    public static void clear(Context context) {
        prefs(context).edit().remove(KEY).apply();
        AuthSdk sdk = AuthSdk.getInstance();
        if (sdk != null && sdk.client.sessionListener != null) {
            sdk.client.sessionListener.onLoggedOut();
        }
    }

    public static void onLoggedIn(Context context) {
        AuthSdk sdk = AuthSdk.getInstance();
        if (sdk != null && sdk.client.sessionListener != null) {
            sdk.client.sessionListener.onLoggedIn(getAccount(context));
        }
    }

    /** The account's id and token, for the calls that need a signed-in account. */
    public static JSONObject credentials(Context context) throws Exception {
        ParsedResult account = getAccount(context);
        return new JSONObject().put("userId", account == null ? "" : account.userId)
                .put("token", account == null ? "" : account.token);
    }

    public static void refreshToken(Context context, Callback<String> callback) {
        call(context, "refresh", null, null, callback, data -> {
            save(context, data);
            return data.optString("token");
        });
    }

    public static void requestBindCode(Context context, String phone, Callback<Void> callback) {
        call(context, "bind/code", phone, null, callback, data -> null);
    }

    public static void bindPhone(Context context, String phone, String code, Callback<String> callback) {
        call(context, "bind", phone, code, callback, data -> {
            save(context, data);
            return data.optString("phone");
        });
    }

    public static void deleteAccount(Context context, Callback<Void> callback) {
        call(context, "delete", null, null, callback, data -> {
            clear(context);
            return null;
        });
    }

    private interface Result<T> {
        T of(JSONObject data) throws Exception;
    }

    private static <T> void call(Context context, String action, String phone, String code, Callback<T> callback, Result<T> result) {
        callback.onStart();
        JSONObject body;
        try {
            body = credentials(context);
            if (phone != null) {
                body.put("phone", phone);
            }
            if (code != null) {
                body.put("code", code);
            }
        } catch (Exception e) {
            callback.onError(PassportApi.NO_ANSWER, e.getMessage());
            callback.onFinish();
            return;
        }
        PassportApi.post(context, action, body, data -> {
            callback.onSuccess(result.of(data));
            callback.onFinish();
        }, (error, message) -> {
            callback.onError(error, message);
            callback.onFinish();
        });
    }
}
