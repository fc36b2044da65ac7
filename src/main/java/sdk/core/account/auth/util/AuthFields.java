package sdk.core.account.auth.util;

import sdk.core.account.auth.model.AuthConfig;

/** The fields of a signing config; null when there is no config. */
public final class AuthFields {
    public static String getAppId(AuthConfig config) {
        return config == null ? null : config.appId;
    }

    public static String getUserId(AuthConfig config) {
        return config == null ? null : config.userId;
    }

    public static String getToken(AuthConfig config) {
        return config == null ? null : config.token;
    }
}
