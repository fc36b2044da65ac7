package lib.reporting.sdk.crashreport.common.settings;

/** One set of crash settings: whether crashes are caught and uploaded. */
public class SettingsRecord {
    public boolean crashEnabled = true;
    public boolean uploadEnabled = true;
}
