/*
 * Runs one HTTP request through OkHttp and hands the outcome to a Callback. A caller gets the
 * builder from toBuilder, sets url, method, data, codecs, fetcher and callback on it, then calls
 * execute. execute checks connectivity, builds the OkHttp Request, calls onStart, enqueues it with
 * a ResponseCallback and records the call by URL path in a static map of weak references. A
 * network interceptor lets each registered Codec rewrite the outgoing request and see the
 * response, and retryCount, shared with ResponseCallback, limits the retry after a socket timeout.
 */
package sdk.core.network.task;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sdk.core.network.hooks.NetworkHooks;
import sdk.core.net.api.request.RequestBuilder;
import sdk.core.net.api.request.Call;
import sdk.core.net.api.request.Callback;
import sdk.core.net.api.request.Codec;
import sdk.core.net.api.request.Fetcher;
import sdk.util.device.network.NetworkUtils;
import platform.base.app.config.ObfuscatedStrings;

public class HttpTask extends BaseTask<RequestBody> {
    /**
     * Keyed by URL path to the latest call enqueued for it; weak references let finished calls be
     * collected, and a new request to the same path overwrites the entry.
     */
    public static HashMap<String, WeakReference<okhttp3.Call>> requestCache;
    public final Charset charset;
    /**
     * Null until toBuilder runs; execute and the interceptor read every request setting from it,
     * so toBuilder must be called first.
     */
    public TaskBuilder<RequestBody> builder;
    public Context context;
    public Handler handler;
    public OkHttpClient client;
    /**
     * Counts timeout retries taken by the interceptor; ResponseCallback resets it to zero on each
     * response, so the next request gets its retry again.
     */
    public AtomicInteger retryCount;

    static {
        ObfuscatedStrings.decode("");
    }

    public HttpTask(Context context) {
        charset = Charset.forName(ObfuscatedStrings.decode(""));
        retryCount = new AtomicInteger(0);
        this.context = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new ApiInterceptor());
        // Added as a network interceptor, so it runs after ApiInterceptor, on the request that is
        // about to be sent.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (HttpTask.this.builder != null && HttpTask.this.builder.codecs != null) {
                    try {
                        for (Codec codec : HttpTask.this.builder.codecs) {
                            // Codecs run in list order, each encoding the result of the one
                            // before; a null return keeps the current request.
                            Request r = (Request) codec.encode(request);
                            if (r != null)
                                request = r;
                        }
                        Response response = chain.proceed(request);
                        for (Codec codec : HttpTask.this.builder.codecs) {
                            codec.decode(response);
                        }
                        // Clearing makes the codecs apply to this exchange only; any further
                        // request through this task proceeds without them.
                        HttpTask.this.builder.codecs.clear();
                        return response;
                    } catch (SocketTimeoutException e) {
                        // a timed-out request is retried once with the codecs applied
                        int count = retryCount.getAndAdd(1);
                        if (count < 1) {
                            try {
                                Response response = chain.proceed(request);
                                for (Codec codec : HttpTask.this.builder.codecs) {
                                    codec.decode(response);
                                }
                                HttpTask.this.builder.codecs.clear();
                                return response;
                            } catch (SocketTimeoutException ex) {
                                return chain.proceed(request);
                            } catch (Exception ex) {
                                return chain.proceed(request);
                            }
                        }
                    } catch (Exception e) {
                        // Any other failure from a codec or the exchange gets one plain proceed;
                        // an IOException thrown there reaches ResponseCallback.onFailure.
                        return chain.proceed(request);
                    }
                    return chain.proceed(request);
                } else
                    return chain.proceed(request);
            }
        });
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        client = builder.build();
    }

    /**
     * Lazily creates the shared map; the second check inside the lock keeps a thread that waited
     * from replacing a map that was just created.
     */
    public static void initCache() {
        if (requestCache == null)
            synchronized (HttpTask.class) {
                if (requestCache == null) {
                    requestCache = new HashMap<>();
                }
            }
    }

    public static Charset getCharset(HttpTask task) {
        return task.charset;
    }

    @Override
    public void execute() {
        // Offline path: report, release the codecs and fail the callback without touching OkHttp,
        // so onStart is never called here.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (NetworkHooks.getReporter() != null) {
                Bundle bundle = new Bundle();
                String url = builder.url;
                bundle.putString(ObfuscatedStrings.decode(""), url);
                bundle.putString(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""));
                NetworkHooks.getReporter().report(67244149, bundle);
            }
            if (builder.codecs != null) {
                for (Codec codec : builder.codecs) {
                    try {
                        // Each codec gets decode(null) for a request that never ran; exceptions
                        // are swallowed so every codec and the callback are still reached.
                        codec.decode(null);
                    } catch (Exception e) {
                    }
                }
                builder.codecs.clear();
            }
            if (builder.callback != null) {
                Callback callback = builder.callback;
                // -4114 marks this offline case, distinct from the -4113 transport failures raised
                // by ResponseCallback and ErrorRunnable.
                callback.onError(-4114, ObfuscatedStrings.decode(""));
                builder.callback.onFinish();
            }
            return;
        }

        Request.Builder builder = new Request.Builder();
        builder.url(this.builder.url);
        // 34 sends a GET, 17 a POST with the builder's data
        switch (this.builder.method) {
            case 34:
                builder.get();
                break;
            case 17:
                builder.post(this.builder.data);
                break;
        }

        if (this.builder.callback != null) {
            Callback callback = this.builder.callback;
            // onStart runs on the calling thread before enqueue, so it comes before any result
            // callback.
            callback.onStart();
        }
        okhttp3.Call call = client.newCall(builder.build());
        call.enqueue(new ResponseCallback(this));

        initCache();
        // Only the path is the key, so URLs that differ just in host or query share one entry; a
        // URL without a path is not recorded.
        Uri uri = Uri.parse(this.builder.url);
        if (uri.getPath() != null)
            requestCache.put(uri.getPath(), new WeakReference<>(call));
    }

    @Override
    public RequestBuilder<RequestBody> toBuilder() {
        // Each call replaces the task's builder with a fresh one bound to this task, dropping any
        // earlier settings.
        builder = new HttpTaskBuilder(this);
        return builder;
    }

    public static class HttpTaskBuilder extends TaskBuilder {
        public HttpTaskBuilder(Call call) {
            super(call);
        }

        @Override
        public Call build() {
            // Returns the task given to the constructor; the settings reach it through the shared
            // builder, not through a new call.
            return call;
        }

        public HttpTaskBuilder withUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public RequestBuilder setCodec(Codec codec) {
            if (codec == null)
                return this;
            if (null == codecs) {
                codecs = new ArrayList<>();
            }
            codecs.add(codec);
            return this;
        }

        @Override
        public RequestBuilder setMethod(int method) {
            withMethod(method);
            return this;
        }

        @Override
        public RequestBuilder setUrl(String url) {
            withUrl(url);
            return this;
        }

        public HttpTaskBuilder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public RequestBuilder setCallback(Callback callback) {
            withCallback(callback);
            return this;
        }

        public HttpTaskBuilder withData(RequestBody data) {
            this.data = data;
            return this;
        }

        public HttpTaskBuilder withMethod(int method) {
            this.method = method;
            return this;
        }

        @Override
        public RequestBuilder setFetcher(Fetcher fetcher) {
            this.fetcher = fetcher;
            return this;
        }

        @Override
        public RequestBuilder setRequest(Object data) {
            withData((RequestBody) data);
            return this;
        }
    }
}
