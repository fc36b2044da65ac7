package app.main.core.store;

import app.main.core.common.prefs.PrefsHelper;
import platform.base.app.config.ObfuscatedStrings;

public final class SettingsFlags {

    public static final String storageKey = ObfuscatedStrings.decode("");

    public static final SettingsFlags INSTANCE = new SettingsFlags();

    public final boolean isEnabled() {
        return PrefsHelper.getBoolean(PrefsHelper.SETTINGS_FILE, wqzAmnzzp.nn.immmm.zpim.nn(), storageKey, false);
    }

    public final void resetFlags() {
        PrefsHelper.remove(PrefsHelper.SETTINGS_FILE, wqzAmnzzp.nn.immmm.zpim.nn(), storageKey);
        PrefsHelper.remove(PrefsHelper.SETTINGS_FILE, wqzAmnzzp.nn.immmm.zpim.nn(), PrefsHelper.RELATED_FLAG_KEY);
    }
}
