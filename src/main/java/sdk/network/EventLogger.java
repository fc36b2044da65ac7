package sdk.network;

/** Receives the record of each network call (see {@link network.calls.CallManager#cancel}). */
public interface EventLogger {
    void onLog(CallRecord report);
}
