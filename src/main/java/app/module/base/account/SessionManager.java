/*
 * Wraps the login SDK in one session API. It configures and starts the SDK client, answers login
 * and identity queries from the stored account, signs request payloads with the account token, and
 * runs the verify and refresh flows. Identity reads call AccountStore.getAccount on each use, and
 * buildUserInfo turns that record into a UserInfo that getAccountName and getSessionId reuse.
 * Verify and refresh finish asynchronously through the nested Callback classes, which clear the
 * session preferences with resetSession before notifying the caller. The account readers catch
 * failures and return false or null instead of throwing.
 */
package app.module.base.account;

import android.content.Context;
import android.os.Bundle;

import app.module.base.account.model.UserInfo;
import app.common.core.service.ServiceInfoProvider;
import app.module.base.storage.prefs.PrefsHelper;
import platform.base.app.config.ObfuscatedStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import platform.context.core.AppContext;
import vendor.passport.sdk.core.LoginSdk;
import vendor.passport.sdk.core.account.AccountStore;
import passport.sdk.auth.core.login.ErrorCallback;
import passport.sdk.auth.core.login.LoginConfig;
import vendor.passport.sdk.core.callback.ResultListener;
import vendor.passport.sdk.core.callback.SessionListener;
import vendor.passport.sdk.core.callback.verify.AccountVerifier;
import vendor.passport.sdk.core.client.SdkClient;
import vendor.passport.sdk.core.model.ParsedResult;
import vendor.passport.sdk.core.model.VerifyResult;
import vendor.passport.sdk.core.sign.AccountFields;
import vendor.passport.sdk.core.sign.RequestSigner;
import vendor.passport.sdk.env.SdkEnvironment;
import sdk.core.net.api.request.Callback;

public final class SessionManager {
    public static final String sessionPrefName = ObfuscatedStrings.decode("");
    public static final String sessionKey = ObfuscatedStrings.decode("");
    /**
     * Shared singleton that the facade, the config and the nested callbacks all reach through this
     * field.
     */
    public static final SessionManager instance = new SessionManager();

    /**
     * Error callback handed to the SDK client; it discards every reported error.
     */
    public static final ErrorCallback emptyListener = new ErrorCallback() {
        @Override
        public void onError(Context context, int code, String message) {
        }
    };

    /**
     * Config passed to the client in registerListeners. Its getters are computed on each call, so
     * the app key and user agent reflect AppContext at the time they are read.
     */
    public static final LoginConfig loginConfig = new LoginConfig() {
        @Override
        public int[] getSupportedTypes() {
            return new int[]{9, 8, 11};
        }

        @Override
        public String getUserAgent() {
            // Routes through the static helper to reach the singleton's getUserAgent.
            return SessionManager.userAgentOf(SessionManager.instance);
        }

        @Override
        public String getAppId() {
            return ServiceInfoProvider.holder.get().getAppKey(AppContext.getContext());
        }

        @Override
        public String getSecret() {
            return null;
        }

        @Override
        public int getTimeout() {
            return 1;
        }

        @Override
        public String getServerUrl() {
            return AppContext.getPackageName();
        }

        @Override
        public String getClientId() {
            // A failure here prints its stack trace and yields null, while getPackageName below
            // fails silently.
            try {
                return AppContext.getClientId();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public String getPackageName() {
            try {
                return AppContext.getPackageName();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Bundle getExtras() {
            // Each call returns a new empty Bundle.
            return new Bundle();
        }
    };

    public static final String userAgentOf(SessionManager manager) {
        return manager.getUserAgent();
    }

    public final boolean isAccountDisabled() {
        try {
            ParsedResult info = AccountStore.getAccount(AppContext.getContext());
            // True only when a record exists and isValid is false. A missing record, an Exception
            // or an AssertionError all report the account as not disabled.
            return info != null ? !info.isValid() : false;
        } catch (Exception e) {
            return false;
        } catch (AssertionError e) {
            return false;
        }
    }

    public final void verifySession(
            Context context,
            Function0<Unit> successCallback,
            Function0<Unit> errorCallback
    ) {
        // With a null context, the error callback runs at once on the caller's thread and the SDK
        // is never touched.
        if (context == null) {
            if (errorCallback != null) {
                errorCallback.invoke();
            }
        } else {
            // The result arrives later through AccountCallback.
            new AccountVerifier(context).verify(new AccountCallback(context, successCallback, errorCallback));
        }
    }

    public final void refreshSession(
            Context context,
            Function0<Unit> successCallback,
            Function0<Unit> errorCallback
    ) {
        if (context == null) {
            if (errorCallback != null) {
                errorCallback.invoke();
            }
        } else {
            // The result arrives later through TokenCallback.
            AccountStore.refreshToken(context, new TokenCallback(context, successCallback, errorCallback));
        }
    }

    // Resets the stored session values.
    public final synchronized void resetSession(Context context) {
        // The context argument is unused, and every write goes through AppContext. Storing an
        // empty session id makes getSessionId fall back to the user id, and the count and time
        // restart at zero.
        PrefsHelper.putString(PrefsHelper.FILE_SESSION, AppContext.getContext(), PrefsHelper.KEY_SESSION_ID, "");
        PrefsHelper.remove(sessionKey, AppContext.getContext(), sessionPrefName);
        PrefsHelper.putInt(PrefsHelper.FILE_STATE, AppContext.getContext(), PrefsHelper.KEY_STATE_COUNT, 0);
        PrefsHelper.putLong(PrefsHelper.FILE_STATE, AppContext.getContext(), PrefsHelper.KEY_STATE_TIME, 0L);
    }

    public final ParsedResult loadAccountInfo() {
        try {
            // Callers treat null as meaning no account.
            return AccountStore.getAccount(AppContext.getContext());
        } catch (Exception e) {
            return null;
        }
    }

    public final boolean isLoggedIn() {
        try {
            // A missing app context counts as logged out.
            if (AppContext.getContext() == null) {
                return false;
            } else {
                return AccountStore.getAccount(AppContext.getContext()) != null;
            }
        } catch (Exception e) {
            return false;
        } catch (AssertionError e) {
            return false;
        }
    }

    public final String getAccountName() {
        UserInfo userInfo = this.buildUserInfo();
        return userInfo == null ? null : userInfo.getName();
    }

    /**
     * Synchronized on the same monitor as resetSession, so building user info never interleaves
     * with a reset.
     */
    public final synchronized UserInfo buildUserInfo() {
        if (!this.isLoggedIn()) {
            return null;
        } else {
            try {
                // The record is read again after isLoggedIn, so one that disappears in between
                // still yields null.
                ParsedResult accountInfo = this.loadAccountInfo();
                if (accountInfo == null) {
                    return null;
                } else {
                    String userId;
                    // A record without a user id yields null. For example, userId "u1" with null
                    // nickname and avatar gives UserInfo("u1", "", "", ...).
                    if ((userId = accountInfo.userId) != null) {
                        String nickname = accountInfo.nickname;
                        String name = nickname == null ? "" : nickname;
                        String avatar = accountInfo.avatar;
                        if (avatar == null) {
                            avatar = "";
                        }

                        // 32744 marks the constructor arguments left at their defaults
                        return new UserInfo(userId, name, avatar, false, accountInfo.accountType, 0, 0, 0, null, null, false, 0, 0, 0, null, 32744, null);
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                return null;
            } catch (AssertionError e) {
                return null;
            }
        }
    }

    public final void registerListeners() {
        // This call sits outside the try, so its exceptions reach the caller, while failures in
        // client setup are swallowed.
        SdkEnvironment.init(AppContext.getContext(), ServiceInfoProvider.holder.get().getCarrier(AppContext.getContext()));

        try {
            SdkClient client = LoginSdk.newClient(AppContext.getContext());
            // Config, error callback and listeners are all attached before init(), so the client
            // starts with them in place.
            client.setConfig(loginConfig);
            client.setErrorCallback(emptyListener);
            client.setEnabled(true);
            client.setResultListener(new BundleCallback());
            client.setSessionListener(new DefaultSessionListener());
            client.init();
        } catch (Exception ex) {
            // ignora
        }
    }

    public final String getSessionId() {
        String sessionId = PrefsHelper.getString(PrefsHelper.FILE_SESSION, AppContext.getContext(), PrefsHelper.KEY_SESSION_ID, "");
        // Example: after resetSession stores "", this branch returns the user id, or "" when no
        // one is logged in.
        if (sessionId.length() == 0) {
            UserInfo userInfo = this.buildUserInfo();
            if (userInfo == null) {
                return "";
            } else {
                sessionId = userInfo.getId();
                return sessionId != null ? sessionId : "";
            }
        } else {
            return sessionId;
        }
    }

    public final String signPayload(Context context, String path) {
        try {
            ParsedResult parsedResult = AccountStore.getAccount(context);
            if (parsedResult == null) {
                return null;
            } else {
                String appKey = AccountFields.getAppKey(parsedResult);
                String userId = AccountFields.getUserId(parsedResult);
                String token = AccountFields.getToken(parsedResult);
                // A null or empty token returns null without signing.
                if (token != null && token.length() != 0) {
                    // The path is signed as UTF-8 bytes. A null path throws inside the try and
                    // yields null.
                    byte[] bytes = path.getBytes(Charsets.UTF_8);
                    return RequestSigner.sign(context, userId, appKey, token, bytes);
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    public final String getUserAgent() {
        // Places the settings URL from ServiceInfoProvider between two constant strings.
        return ObfuscatedStrings.decode("") + ServiceInfoProvider.holder.get().getSettingsUrl(AppContext.getContext()) + ObfuscatedStrings.decode("");
    }

    /**
     * Receives refresh results. onStart and onFinish do nothing, and an error only forwards to
     * errorCallback when one is set.
     */
    public static final class TokenCallback implements Callback<String> {
        public final Context context;
        public final Function0<Unit> successCallback;
        public final Function0<Unit> errorCallback;

        @Override
        public void onFinish() {
        }

        @Override
        public void onError(int code, String message) {
            if (this.errorCallback != null) {
                this.errorCallback.invoke();
            }
        }

        @Override
        public void onSuccess(String result) {
            // The reset runs before successCallback, so the caller already sees the cleared
            // session values.
            SessionManager.instance.resetSession(this.context);
            if (this.successCallback != null) {
                this.successCallback.invoke();
            }
        }

        @Override
        public void onStart() {
        }

        public TokenCallback(Context context, Function0<Unit> successCallback, Function0<Unit> errorCallback) {
            this.context = context;
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }
    }

    /**
     * Receives verify results and works like TokenCallback, except that success first records the
     * login with AccountStore.
     */
    public static final class AccountCallback implements Callback<VerifyResult> {
        public final Context context;
        public final Function0<Unit> successCallback;
        public final Function0<Unit> errorCallback;

        @Override
        public void onSuccess(VerifyResult result) {
            // Order: mark the account logged in, clear the session preferences, then notify the
            // caller.
            AccountStore.onLoggedIn(this.context);
            SessionManager.instance.resetSession(this.context);
            if (this.successCallback != null) {
                this.successCallback.invoke();
            }
        }

        @Override
        public void onError(int code, String message) {
            if (this.errorCallback != null) {
                this.errorCallback.invoke();
            }
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onStart() {
        }

        public AccountCallback(Context context, Function0<Unit> successCallback, Function0<Unit> errorCallback) {
            this.context = context;
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }
    }

    /**
     * Discards every result the SDK reports.
     */
    public static final class BundleCallback implements ResultListener {
        @Override
        public void onResult(int code, Bundle bundle) {
        }
    }

    /**
     * Adds no overrides and keeps SessionListener's own behaviour.
     */
    public static final class DefaultSessionListener extends SessionListener {
    }
}
