package plugin.zip.crash;

import app.storage.CrashReport;

/** Told of an uncaught exception: decides what becomes of the process, adds to the report, hears the end. */
public interface CrashCallback {
    enum Result { KILL, DELAYED_KILL, HANDLED }

    Result handle(Thread thread, Throwable throwable);

    void onCrash(CrashReport report, Thread thread, Throwable throwable);

    void finish();
}
