package app.transport.core;

import android.content.Context;

import java.io.IOException;

import app.transport.ProgressListener;
import app.transport.RequestExecutor;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request as {@link RequestExecutor} runs it: where it goes, what it writes, and, as the client's interceptor,
 * the progress it reports to the executor's listener.
 */
public abstract class Provider implements Interceptor {
    public RequestExecutor<?> executor;
    public boolean started;

    public void setListener(RequestExecutor<?> executor) {
        this.executor = executor;
    }

    /** The address the request goes to. */
    public abstract HttpUrl getResource();

    /** The API path under the server's base URL, or null. */
    public abstract String getAlias();

    /** Puts the request's method and body on the builder. */
    public abstract void writeTo(Request.Builder builder);

    /** Clears what an earlier attempt left; called before each attempt's {@link #init}. */
    public void reset() {
    }

    /** Adds what the app puts on every attempt (headers...). */
    public void init(Context context, Request.Builder builder) {
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ProgressListener listener = executor == null ? null : executor.getListener();
        ResponseBody body = response.body();
        if (listener != null && body != null) {
            listener.onProgress(chain.request().url().toString(), body.contentLength());
        }
        return response;
    }
}
