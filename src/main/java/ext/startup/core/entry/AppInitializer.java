package ext.startup.core.entry;

import android.content.Context;

import common.privacy.guard.core.PrivacyGuard;

/** Runs the start-up that waits for the user's consent. */
public final class AppInitializer {

    public static void init(Context context) {
        PrivacyGuard.start(context);
    }
}
