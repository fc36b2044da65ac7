package app.sdk.core.network.http;

import android.util.ArrayMap;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Posts bytes over {@link NetworkClient}'s shared client and hands back the status and body. */
public final class HttpPoster {
    public static final int TYPE_JSON = 1;
    public static final HttpPoster instance = new HttpPoster();

    public static HttpPoster getInstance() {
        return instance;
    }

    public static final class Result {
        public final int statusCode;
        public final byte[] body;

        public Result(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }
    }

    /** POSTs {@code body} ({@code type} {@link #TYPE_JSON}: as JSON, else as bytes) with the headers; null when no answer came. */
    public Result post(String url, byte[] body, int type, ArrayMap<String, String> headers) {
        MediaType mediaType = MediaType.get(type == TYPE_JSON ? "application/json; charset=utf-8" : "application/octet-stream");
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(body, mediaType));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        try (Response response = NetworkClient.execute(NetworkClient.client(), builder.build())) {
            ResponseBody responseBody = response.body();
            return new Result(response.code(), responseBody == null ? null : responseBody.bytes());
        } catch (IOException e) {
            return null;
        }
    }
}
