package app.transport;

/** What a request ended with: {@code code} 0 with the parsed {@code data}, -1 on an exception, -2 on an HTTP error. */
public class ApiResult<T> {
    public int code;
    public int statusCode;
    public Exception exception;
    public T data;

    public ApiResult(int code, int statusCode) {
        this(code, statusCode, null);
    }

    public ApiResult(int code, int statusCode, Exception exception) {
        this.code = code;
        this.statusCode = statusCode;
        this.exception = exception;
    }
}
