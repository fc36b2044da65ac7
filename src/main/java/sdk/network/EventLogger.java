package sdk.network;

/** Receives the record of each network call (see {@link network.calls.CallManager#setLogger}). */
public interface EventLogger {
    void onLog(CallRecord report);
}
