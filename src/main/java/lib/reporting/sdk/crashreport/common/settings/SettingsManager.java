package lib.reporting.sdk.crashreport.common.settings;

/** The crash settings in force. */
public final class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();
    public SettingsRecord current = new SettingsRecord();

    public static SettingsManager getInstance() {
        return instance;
    }
}
