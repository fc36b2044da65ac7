/*
 * Starts an activity for an intent with a fixed action and type, adding the url as an extra only
 * when it is non-empty. Any failure to start, including no matching activity, is silently ignored.
 */
package shell.web.core.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import platform.base.app.config.ObfuscatedStrings;

/**
 * 意图处理
 */
public class IntentLauncher {
    public static void launch(Context context, String url) {
        final boolean hasUrl = !TextUtils.isEmpty(url);
        final Intent intent = new Intent(ObfuscatedStrings.decode(""));
        intent.setType(ObfuscatedStrings.decode(""));
        if (hasUrl) {
            intent.putExtra(ObfuscatedStrings.decode(""), url);
        }
        // NEW_TASK lets a context that is not an Activity start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignore) {
        }
    }
}
