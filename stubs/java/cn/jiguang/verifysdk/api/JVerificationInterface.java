// Stand-in for JiGuang JVerification (not served). One-tap login asks the carrier for the phone number of the SIM,
// a device and carrier service this machine doesn't have: init succeeds, pre-login reports that one-tap login is not
// available, so the app falls back to logging in with a code.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    public static final int INIT_SUCCESS = 8000;
    public static final int NOT_AVAILABLE = 6001;
    private static boolean initialized;

    /** This stand-in keeps no log, so there is nothing to switch. */
    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initialized = true;
        callback.onResult(INIT_SUCCESS, "init success");
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(NOT_AVAILABLE, initialized ? "no carrier for one-tap login" : "not initialized");
    }
}
