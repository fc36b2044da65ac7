package app.transport;

import okhttp3.OkHttpClient;

/** Adjusts the client that one request runs on. */
public interface ClientConfigurer {
    void configure(OkHttpClient.Builder builder);
}
