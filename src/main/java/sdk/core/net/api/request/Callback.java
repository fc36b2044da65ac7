/*
 * Hooks for a request's start, finish, typed success result, or error code and message.
 */
package sdk.core.net.api.request;

public interface Callback<T> {
    void onError(int code, String message);

    void onFinish();

    void onStart();

    void onSuccess(T result);
}
