package crash.report;

import java.io.Serializable;

import app.storage.CrashReport;

/** What the crash handler hands to the recovery service or the upload screen. */
public class ReportPayload implements Serializable {
    public String appId;
    public String channel;
    public String tag;
    public String versionName;
    public String versionCode;
    public String extras;
    public String appInfo;
    public CrashReport report;
}
