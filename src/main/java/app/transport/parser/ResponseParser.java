package app.transport.parser;

import app.transport.ApiResult;
import app.transport.core.Provider;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Turns a response's body into the request's result type. */
public abstract class ResponseParser<T> {
    public Provider provider;

    public void attach(Provider provider) {
        this.provider = provider;
    }

    public ApiResult<T> parse(Response response) {
        try (ResponseBody body = response.body()) {
            ApiResult<T> result = new ApiResult<>(0, response.code());
            result.data = convert(body == null ? "" : body.string());
            return result;
        } catch (Exception e) {
            return new ApiResult<>(-1, response.code(), e);
        }
    }

    /** The result read from the body's text. */
    public abstract T convert(String body) throws Exception;
}
