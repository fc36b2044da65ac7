/*
 * Holds one process-wide OkHttp client and the dispatcher that feeds it, both created lazily on
 * first use. It also reads the connect timeout from ConfigStore, checks a response header, and
 * runs a call synchronously.
 */
package app.sdk.core.network.http;

import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import platform.base.app.config.ObfuscatedStrings;
import base.config.store.ConfigStore;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class NetworkClient {
    public static OkHttpClient client;
    public static Dispatcher dispatcher;

    public static final String timeoutKey = ObfuscatedStrings.decode("");

    public static Dispatcher dispatcher() {
        if (dispatcher == null) {
            // The pool keeps no idle core threads and runs at most 3, ending idle ones after 10
            // seconds. The SynchronousQueue holds no tasks, so the dispatcher's limits of 3 keep
            // excess calls in its own queue.
            dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 3, 10L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), Util.threadFactory(ObfuscatedStrings.decode(""), false)));
        }
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    // Configured timeout in seconds; values below 10 fall back to 15
    public static int timeoutSeconds() {
        int timeout = ConfigStore.getInt(timeoutKey, 15);
        // A stored 5 gives 15, and a stored 12 gives 12.
        return timeout < 10 ? 15 : timeout;
    }

    public static boolean hasExpectedHeader(Response response) {
        String header = response.header(ObfuscatedStrings.decode(""));
        // The check is case-insensitive, and a missing header gives false.
        return header != null && ObfuscatedStrings.decode("").equalsIgnoreCase(header);
    }

    /**
     * The timeout is read only when the client is first built, so a later config change does not
     * reach an existing client.
     */
    public static OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder instance = new OkHttpClient.Builder();
            instance.dispatcher(dispatcher());
            instance.connectTimeout(timeoutSeconds(), TimeUnit.SECONDS);
            instance.writeTimeout(20, TimeUnit.SECONDS);
            instance.readTimeout(20, TimeUnit.SECONDS);
            instance.retryOnConnectionFailure(true);
            instance.followRedirects(true);
            client = instance.build();
        }
        return client;
    }

    /**
     * Blocks the calling thread until the response headers arrive, and the caller must close the
     * returned Response.
     */
    public static Response execute(OkHttpClient client, Request request) throws IOException {
        Call call = client.newCall(request);
        return call.execute();
    }
}
