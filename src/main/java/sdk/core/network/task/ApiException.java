package sdk.core.network.task;

/** A request that failed: the server's error code (or one of the task's own negative codes) and its message. */
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
