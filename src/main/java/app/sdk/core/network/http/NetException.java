package app.sdk.core.network.http;

/** A failed {@link NetClient} request: the server's code, or NetClient's own negative code, and a message. */
public class NetException extends Exception {
    public final int code;

    public NetException(int code, String message) {
        super(message);
        this.code = code;
    }
}
