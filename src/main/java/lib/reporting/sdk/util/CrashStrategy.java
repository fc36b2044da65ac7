package lib.reporting.sdk.util;

/** How many crash records one upload takes at most. */
public final class CrashStrategy {
    private static final CrashStrategy instance = new CrashStrategy();
    public int maxRecords = 20;

    public static CrashStrategy getInstance() {
        return instance;
    }
}
