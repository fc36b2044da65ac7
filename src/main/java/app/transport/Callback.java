package app.transport;

import java.io.IOException;

/** Receives the outcome of {@link RequestExecutor#enqueue}. */
public interface Callback<T> {
    void onResponse(ApiResult<T> result);

    void onFailure(IOException e);
}
