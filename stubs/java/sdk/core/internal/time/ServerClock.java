package sdk.core.internal.time;

/** Stand-in for the device-risk SDK's server clock (not served): no server time is known, so it answers 0. */
public final class ServerClock {
    public static long getServerTime() {
        return 0;
    }
}
