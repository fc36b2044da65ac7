package app.core.common.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import chatgpt.PhoneLoginActivity;

/** Opens the login screen; {@code source} tells where the login was asked for (the screen doesn't read it). */
public final class LoginLauncher {
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Default-argument bridge: bit 2 of the mask leaves the source out. */
    public static void launch$default(Context context, String source, int mask, Object marker) {
        if ((mask & 2) != 0) {
            source = null;
        }
        launch(context, source);
    }
}
