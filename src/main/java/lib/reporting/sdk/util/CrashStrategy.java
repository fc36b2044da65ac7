package lib.reporting.sdk.util;

/** The crash upload strategy that CrashManager and CrashUploader are handed (CrashManager caps one upload at 20 records itself). */
public final class CrashStrategy {
    private static final CrashStrategy instance = new CrashStrategy();

    public static CrashStrategy getInstance() {
        return instance;
    }
}
