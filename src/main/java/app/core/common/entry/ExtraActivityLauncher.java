/*
 * Starts ProfileActivity with the given string as an Intent extra, and adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity, as ActivityLauncher does.
 */
package app.core.common.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import chatgpt.ProfileActivity;

import platform.base.app.config.ObfuscatedStrings;

public final class ExtraActivityLauncher {
    public static final void launch(Context context,
                                    String originalMessage) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(
                ObfuscatedStrings.getString(""),
                originalMessage
        );
        if (!(context instanceof Activity)) {
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
            );
        }
        context.startActivity(intent);
    }

}
