package sdk.stats.core;

import base.config.store.ConfigStore;

/** Reads the stats SDK's switches from the stored settings; a switch not stored is on (1), as is one that can't be read. */
public final class SwitchReader {
    public static int getSwitch(String key) {
        try {
            return ConfigStore.getInt(key, 1);
        } catch (RuntimeException e) {
            return 1;
        }
    }
}
