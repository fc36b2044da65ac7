package app.config.api;

import java.io.IOException;
import java.io.InputStream;

import base.config.store.ConfigStore;
import platform.context.core.AppContext;

/** The app's bundled config files (assets). */
public final class ConfigFacade {
    public static final ConfigFacade INSTANCE = new ConfigFacade();
    /** The stored remote-config settings. */
    public static final ConfigStore store = new ConfigStore();

    /** The asset at {@code path}, or null when the app has none there. */
    public InputStream openAsset(String path) {
        try {
            return AppContext.getContext().getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }
}
