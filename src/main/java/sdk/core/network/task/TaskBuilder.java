package sdk.core.network.task;

import java.util.List;

import sdk.core.net.api.request.Call;
import sdk.core.net.api.request.Callback;
import sdk.core.net.api.request.Codec;
import sdk.core.net.api.request.Fetcher;
import sdk.core.net.api.request.RequestBuilder;

/** What a task's builder collects: the call it builds, and the request's url, method, data and handlers. */
public abstract class TaskBuilder<T> implements RequestBuilder<T> {
    public final Call call;
    public String url;
    public int method;
    public T data;
    public Callback callback;
    public Fetcher fetcher;
    public List<Codec> codecs;
    public int retryCount;

    public TaskBuilder(Call call) {
        this.call = call;
    }

    @Override
    public RequestBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
