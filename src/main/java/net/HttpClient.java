package net;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/** The patch downloader's HTTP client, named as it calls it: an {@link OkHttpClient} underneath. */
public final class HttpClient {
    private final OkHttpClient client;

    HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public Call newCall(HttpRequest request) {
        return new Call(client.newCall(request.request));
    }

    public static final class Builder {
        public HttpClient build() {
            return new HttpClient(new OkHttpClient());
        }
    }

    public static final class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        /** The response; one that is no 2xx answer is an {@link IOException}. */
        public HttpResponse execute() throws IOException {
            Response response = call.execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            return new HttpResponse(response);
        }
    }

    public static final class HttpResponse {
        private final Response response;

        HttpResponse(Response response) {
            this.response = response;
        }

        public Body getBody() {
            return new Body(response);
        }
    }

    public static final class Body {
        private final Response response;

        Body(Response response) {
            this.response = response;
        }

        public InputStream getStream() {
            return response.body().byteStream();
        }
    }
}
