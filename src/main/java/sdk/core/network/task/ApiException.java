package sdk.core.network.task;

/** A service answer that reports an error: its code and message. */
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
