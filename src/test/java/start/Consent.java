package start;

import android.content.Context;

import ext.startup.core.entry.AppInitializer;
import platform.base.app.config.privacy.PrivacyStore;

/** What agreeing in the splash's privacy dialog does (ServiceInitAction): tests of screens behind the consent gate start here. */
public final class Consent {

    public static void agree(Context context) {
        PrivacyStore.PROVIDER.getStore().accept(context);
        AppInitializer.init(context);
    }
}
