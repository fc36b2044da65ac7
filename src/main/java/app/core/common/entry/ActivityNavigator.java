/*
 * Singleton IntentLauncher that passes each launch request, with its optional Intent callback, to
 * ActivityLauncher, so other modules can open MainActivity through the service interface.
 */
package app.core.common.entry;

import android.content.Context;
import android.content.Intent;

import app.common.core.service.IntentLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActivityNavigator implements IntentLauncher {
    public static final ActivityNavigator INSTANCE = new ActivityNavigator();

    @Override
    public void launch(Context context, Function1<? super Intent, Unit> extra) {
        ActivityLauncher.launch(context, extra);
    }
}
