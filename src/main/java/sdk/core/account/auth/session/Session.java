/*
 * Holds one process-wide session: a flag, a user id and a token live in a Bundle under looked-up
 * keys, while extra string pairs sit in a separately stored map. clear() empties both containers
 * without replacing them.
 */
package sdk.core.account.auth.session;

import android.os.Bundle;

import java.util.Map;

import platform.base.app.config.ObfuscatedStrings;

public class Session {

    public Bundle bundle = new Bundle();
    public Map<String, String> extras;

    public static Session getInstance() {
        return SessionHolder.get();
    }

    public static class SessionHolder {
        public static Session instance = new Session();

        /**
         * The instance is created when SessionHolder is first loaded, so every getInstance() call
         * returns the same object.
         */
        public static Session get() {
            return instance;
        }
    }

    public void setFlag(boolean flag) {
        bundle.putBoolean(ObfuscatedStrings.get(""), flag);
    }

    public void clear() {
        if (bundle != null) {
            bundle.clear();
        }
        if (extras != null) {
            extras.clear();
        }
    }

    public String getUserId() {
        return bundle.getString(ObfuscatedStrings.get(""));
    }

    public void setUserId(String userId) {
        bundle.putString(ObfuscatedStrings.get(""), userId);
    }

    public boolean isFlag() {
        // Bundle.getBoolean yields false when the key was never set.
        return bundle.getBoolean(ObfuscatedStrings.get(""));
    }

    public void setExtras(Map<String, String> extras) {
        // The map is kept by reference, so clear() also empties the caller's own map.
        this.extras = extras;
    }

    public void setToken(String token) {
        bundle.putString(ObfuscatedStrings.get(""), token);
    }

    public String getToken() {
        return bundle.getString(ObfuscatedStrings.get(""));
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
