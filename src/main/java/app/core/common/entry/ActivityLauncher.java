/*
 * Starts MainActivity and lets the caller adjust the Intent through an optional callback before
 * the launch.
 */
package app.core.common.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import chatgpt.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActivityLauncher {
    public static final void launch(Context context,
                                    Function1<? super Intent, Unit> extra) {
        Intent intent = new Intent(context, MainActivity.class);
        // Android will not start an activity from a non-Activity context, such as an Application,
        // unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extra != null) {
            extra.invoke(intent);
        }
        context.startActivity(intent);
    }

}
