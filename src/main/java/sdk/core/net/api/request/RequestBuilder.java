/*
 * Chainable setters configure a request's URL, body, retries, method, codec, callback and fetcher,
 * and build yields a Call. Each setter returns the raw RequestBuilder type.
 */
package sdk.core.net.api.request;

public interface RequestBuilder<REQUEST> {
    RequestBuilder setUrl(String url);

    RequestBuilder setRequest(REQUEST request);

    RequestBuilder setRetryCount(int retryCount);

    /** 34: GET, 17: POST with the request as body. */
    RequestBuilder setMethod(int method);

    RequestBuilder setCodec(Codec codec);

    RequestBuilder setCallback(Callback callback);

    RequestBuilder setFetcher(Fetcher fetcher);

    Call build();
}
