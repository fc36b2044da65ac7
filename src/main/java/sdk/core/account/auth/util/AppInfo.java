package sdk.core.account.auth.util;

/** The user agent that signed requests carry: the platform's. */
public final class AppInfo {
    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
