package lib.reporting.sdk.util;

/** The reporting client's identity. */
public final class ClientInfo {
    private static final ClientInfo instance = new ClientInfo();

    public static ClientInfo getInstance() {
        return instance;
    }
}
