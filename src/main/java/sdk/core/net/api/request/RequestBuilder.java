package sdk.core.net.api.request;

public interface RequestBuilder<REQUEST> {
    RequestBuilder setUrl(String url);

    RequestBuilder setRequest(REQUEST request);

    RequestBuilder setRetryCount(int retryCount);

    RequestBuilder setCodec(Codec codec);

    RequestBuilder setCallback(Callback callback);

    RequestBuilder setFetcher(Fetcher fetcher);

    /**
     * Combines the configured settings into a Call; each setter returns the builder for chaining.
     */
    Call build();
}
