package app.module.base.account;

import android.app.Activity;
import android.content.Context;

import app.core.common.entry.LoginLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sdk.core.net.api.request.Callback;
import vendor.passport.sdk.core.account.AccountStore;

/**
 * The account screens' side of the login SDK: opens the login screen, signs out or deletes the account, binds a phone
 * number by code, and reloads the account. Callbacks come on the main thread.
 */
public final class AccountUiController {
    public static final AccountUiController instance = new AccountUiController();

    /** The page that deletes the account (registered by the main screen). */
    private Class<? extends Activity> deletePage;
    /** The account page now open, while it is. */
    private Activity attached;
    /** The number that the last bind code was sent to. */
    private String lastCodePhone;

    public void openLogin(Context context, String tag) {
        LoginLauncher.launch(context, tag);
    }

    public void register(Class<? extends Activity> page) {
        deletePage = page;
    }

    public void attach(Activity activity) {
        attached = activity;
    }

    public void detach() {
        attached = null;
    }

    /** Leaves the account: from the open deletion page it deletes the account on the service, else it signs out. */
    public void leaveAccount(Activity activity, Function0<Unit> done, Function1<? super String, Unit> failed) {
        if (activity == attached && deletePage != null && deletePage.isInstance(activity)) {
            AccountStore.deleteAccount(activity, new Result<>(done, null, failed));
        } else {
            AccountStore.clear(activity);
            done.invoke();
        }
    }

    /** Reloads the signed-in account from the service; fails when there is none. */
    public void reloadAccount(Context context, Function0<Unit> done, Function0<Unit> failed) {
        SessionManager.instance.verifySession(context, done, failed);
    }

    /** Sends a code for binding {@code phone} to the account. */
    public void sendBindCode(Activity activity, String phone, Function0<Unit> sent, Function1<? super Integer, Unit> failed) {
        lastCodePhone = phone;
        AccountStore.requestBindCode(activity, phone, new Result<>(sent, failed, null));
    }

    /** Binds the number of the last code to the account if {@code code} is that code. */
    public void bindPhone(Activity activity, String code, Function0<Unit> bound, Function1<? super String, Unit> failed) {
        AccountStore.bindPhone(activity, lastCodePhone, code, new Result<>(bound, null, failed));
    }

    /** Hands the SDK's answer to a screen's callbacks: done, or failed with the error's code or its message. */
    private static final class Result<T> implements Callback<T> {
        private final Function0<Unit> done;
        private final Function1<? super Integer, Unit> failedCode;
        private final Function1<? super String, Unit> failedMessage;

        Result(Function0<Unit> done, Function1<? super Integer, Unit> failedCode, Function1<? super String, Unit> failedMessage) {
            this.done = done;
            this.failedCode = failedCode;
            this.failedMessage = failedMessage;
        }

        @Override
        public void onSuccess(T result) {
            done.invoke();
        }

        @Override
        public void onError(int code, String message) {
            if (failedCode != null) {
                failedCode.invoke(code);
            }
            if (failedMessage != null) {
                failedMessage.invoke(message);
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }
    }
}
