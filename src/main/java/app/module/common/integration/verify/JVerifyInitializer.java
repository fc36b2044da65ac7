/*
 * Starts the phone verification SDK at app startup. initialize calls setup, which turns debug mode
 * off and starts the SDK's init. The init callback then requests a pre-login with 5000 passed as
 * its timeout, and the pre-login result is dropped.
 */
package app.module.common.integration.verify;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import app.module.common.base.startup.Initializer;
import platform.base.app.config.ObfuscatedStrings;

import platform.context.core.AppContext;

public final class JVerifyInitializer extends Initializer {

    /**
     * Shared instance used by the startup code in place of new instances.
     */
    public static final JVerifyInitializer INSTANCE = new JVerifyInitializer();

    static {
        ObfuscatedStrings.decode("");
    }

    // Init callback: requests pre-login once the SDK has been initialised.
    public static final void onInitResult(int code, String message){
        // Runs for every init result: neither code nor message is checked, so pre-login is
        // requested even after an init that reports an error.
        JVerificationInterface.preLogin(AppContext.getContext(), 5000, (preLoginCode, content) -> onPreLoginResult(preLoginCode, content));
    }

    // Pre-login result is ignored.
    public static final void onPreLoginResult(int code, String content){
    }

    @Override
    public void initialize(Application application) {
        setup();
    }

    public final void setup () {
        // Set before init so that the init call already runs with debug output off.
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(AppContext.getContext(), (code, message) -> onInitResult(code, message));
    }

}
