package lib.reporting.sdk.crashreport.crash;

/** Told of each crash record uploaded. */
public interface CrashListener {
    void onUploaded(CrashRecord record, boolean success);
}
