package lib.reporting.sdk.api;

/** Asked for extra text to keep with a crash record. */
public interface CrashCallback {
    String onCrash(Thread thread, Throwable throwable);
}
