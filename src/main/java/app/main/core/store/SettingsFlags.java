/*
 * Reads and clears a boolean switch kept in the shared settings preferences file. Unlike the list
 * stores, that file name does not depend on the account.
 */
package app.main.core.store;

import app.module.base.storage.prefs.PrefsHelper;
import platform.context.core.AppContext;
import platform.base.app.config.ObfuscatedStrings;

public final class SettingsFlags {

    public static final String storageKey = ObfuscatedStrings.decode("");

    public static final SettingsFlags INSTANCE = new SettingsFlags();

    public final boolean isEnabled() {
        // Returns false when the key has never been written or was removed by resetFlags.
        return PrefsHelper.getBoolean(PrefsHelper.SETTINGS_FILE, AppContext.get(), storageKey, false);
    }

    public final void resetFlags() {
        // Both keys are removed together, so isEnabled reads false afterwards.
        PrefsHelper.remove(PrefsHelper.SETTINGS_FILE, AppContext.get(), storageKey);
        PrefsHelper.remove(PrefsHelper.SETTINGS_FILE, AppContext.get(), PrefsHelper.RELATED_FLAG_KEY);
    }
}
