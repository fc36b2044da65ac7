package app.tracker;

import platform.ui.dialog.DialogConfig;

/** Stand-in for the distribution SDK's package monitor (not served): gives its (empty) dialog config. */
public final class PackageMonitorReceiver {
    private static final PackageMonitorReceiver instance = new PackageMonitorReceiver();
    private final DialogConfig config = new DialogConfig();

    public static PackageMonitorReceiver getInstance() {
        return instance;
    }

    public DialogConfig getConfig() {
        return config;
    }
}
