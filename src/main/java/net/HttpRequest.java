package net;

import okhttp3.Request;

/** A GET request, as the patch downloader builds it; an OkHttp {@link Request} underneath. */
public final class HttpRequest {
    final Request request;

    HttpRequest(Request request) {
        this.request = request;
    }

    public static final class Builder {
        private final Request.Builder builder = new Request.Builder();

        public Builder setUrl(String url) {
            builder.url(url);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(builder.build());
        }
    }
}
