package network.calls;

import sdk.network.EventLogger;

/** Holds the logger that receives the record of each call made through a {@link CallInterceptor}. */
public final class CallManager {
    public static volatile EventLogger logger;

    /** Puts {@code eventLogger} in place of the logger before it (the calls' records go to it from now on). */
    public static void setLogger(EventLogger eventLogger) {
        logger = eventLogger;
    }
}
