package sdk.core.account.auth.storage;

import android.content.Context;

import sdk.core.account.auth.model.AuthConfig;
import vendor.passport.sdk.core.account.AccountStore;
import vendor.passport.sdk.core.model.ParsedResult;

/** The signing values of the account signed in on this device, or null. */
public final class ConfigProvider {
    public static AuthConfig get(Context context) {
        ParsedResult account = AccountStore.getAccount(context);
        if (account == null) {
            return null;
        }
        AuthConfig config = new AuthConfig();
        config.appId = account.appKey;
        config.userId = account.userId;
        config.token = account.token;
        return config;
    }
}
