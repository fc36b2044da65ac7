/*
 * Builds an AuthConfig from the Session singleton rather than from the loaded data, falling back
 * to ConfigProvider for the user id only.
 */
package sdk.core.account.auth.session.remote;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import platform.base.app.config.ObfuscatedStrings;

import sdk.core.account.auth.model.AuthConfig;
import sdk.core.account.auth.session.Session;
import sdk.core.account.auth.storage.ConfigProvider;
import sdk.core.network.task.BaseLoader;

public class SessionParams extends BaseLoader<AuthConfig> {

    public SessionParams(Context context) {
        super(context);
    }

    @Override
    public AuthConfig load(String data) {
        AuthConfig authConfig = new AuthConfig();

        Map<String, String> extras = Session.getInstance().getExtras();
        if (extras != null) {
            // appId keeps its AuthConfig default when no extras map was set; a map without the key
            // gives null.
            authConfig.appId = extras.get(ObfuscatedStrings.get(""));
        }

        String token = Session.getInstance().getToken();
        String userId = Session.getInstance().getUserId();

        // An empty token is not copied, so the AuthConfig default is kept.
        if (!TextUtils.isEmpty(token)) {
            authConfig.token = token;
        }

        // Only a null session user id triggers the fallback; an empty string is kept as it is.
        if (userId == null) {
            AuthConfig config = ConfigProvider.get(context);
            if (config != null && config.userId != null) {
                userId = config.userId;
            }
        }

        authConfig.userId = userId;

        return authConfig;
    }
}
