package sdk.analytics.core;

/** Names of the reporting SDK's settings. */
public final class ConfigKeys {
    /** 1 while the SDK's own diagnostic reports are on. */
    public static final String reportSwitch = "report_switch";
}
