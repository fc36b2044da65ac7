/*
 * Runs HTTP calls for a Provider through OkHttp, either blocking via execute or asynchronously via
 * enqueue, and turns each response into an ApiResult with a ResponseParser. Two shared base
 * clients are built lazily, one for each ipAddress branch, and each executor derives its own
 * client from one of them with the Provider as an interceptor. Both paths build the request with
 * createOkRequest and check the canceled flag between steps. Status codes of 400 or more give a
 * result of -2, and exceptions give -1. The asynchronous path goes through RetryCallback, which
 * may resend a failed call once, and clients created after the app has run 20 seconds also have
 * their pool watched and fall back to cached DNS answers.
 */
package app.transport;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import platform.context.core.AppContext;
import sdk.util.device.network.NetworkUtils;
import app.transport.config.ServerConfig;
import app.transport.core.Provider;
import app.transport.parser.ResponseParser;
import lombok.SneakyThrows;
import okhttp3.ConnectionPool;
import okhttp3.Protocol;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.Dispatcher;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.ResponseBody;
import okhttp3.CacheControl;
import sdk.network.EventLogger;
import network.calls.CallInterceptor;
import network.calls.CallManager;
import network.support.ConnectionMonitor;
import network.support.DnsCache;
import platform.base.app.config.ObfuscatedStrings;

/**
 * T is the parsed result type that responseParser produces and that each ApiResult carries.
 */
public class RequestExecutor<T> {
    public final Context context;  //上下文对象
    public Provider request;  //请求对象
    public ResponseParser<T> responseParser;  //响应解析器
    /**
     * Per-executor client derived from primaryClient or secondaryClient; both execute and enqueue
     * send through it.
     */
    public OkHttpClient client;  //具体的请求执行器
    /**
     * Replaced on each enqueue call, so it holds only the callback of the latest asynchronous
     * call.
     */
    public RetryCallback retryCallback;  //请求的结果回调
    public ProgressListener listener;
    /**
     * Read by throwIfCanceled between request steps; once it is true, every later check throws
     * AbortException.
     */
    public boolean canceled;
    /**
     * Passed to RetryCallback, where it allows at most one resend after a failure.
     */
    public boolean retryOnFailure;




    /**
     * Shared base client, built by the first constructor call that takes the first ipAddress
     * branch; derived clients reuse its dispatcher and connection pool through newBuilder.
     */
    public static OkHttpClient primaryClient;  //http客户端
    /**
     * Plays the same role as primaryClient for the other ipAddress branch, with the same settings
     * but its own dispatcher, thread pool and connection pool.
     */
    public static OkHttpClient secondaryClient;  //http客户端


    //公共请求执行器
    public RequestExecutor(Context context, Provider request, ResponseParser<T> responseParser) {
        // Delegates with retry off and no client configurer.
        this(context, request, responseParser, false, null);
    }

    public RequestExecutor(Context context, Provider request, ResponseParser<T> responseParser,
                           boolean retryOnFailure, ClientConfigurer clientConfigurer) {
        // Delegates with an empty ipAddress.
        this(context, request, responseParser, retryOnFailure, clientConfigurer, "");
    }

    public RequestExecutor(Context context, Provider request, ResponseParser<T> responseParser,
                           boolean retryOnFailure, ClientConfigurer clientConfigurer,
                           String ipAddress) {
        this.context = context;
        this.retryOnFailure = retryOnFailure;
        this.responseParser = responseParser;
        this.request = request;
        responseParser.attach(request);
        request.setListener(this);

        // An ipAddress equal to the decoded string selects primaryClient; any other value, null
        // included, selects secondaryClient.
        if (ObfuscatedStrings.decode("").equals(ipAddress)){
            if (primaryClient == null) {
                // Initialize the shared HTTP client
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // A SynchronousQueue stores no tasks, so each submitted call goes straight to a
                // thread; with 0 core threads and a 10 second keep-alive, up to 20 threads are
                // made on demand and idle ones end.
                SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                // The false argument makes these non-daemon threads.
                java.util.concurrent.ThreadFactory threadFactory = okhttp3.internal.Util.threadFactory(ObfuscatedStrings.decode(""), false);
                java.util.concurrent.ThreadPoolExecutor executorService = new java.util.concurrent.ThreadPoolExecutor(0, 20, 10L, timeUnit,
                        queue, threadFactory);
                Dispatcher dispatcher = new Dispatcher(executorService);
                // At most 64 calls run at once in total and at most 16 per host; further
                // asynchronous calls wait in the dispatcher.
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                // All three timeouts are 60 seconds, OkHttp itself retries connection failures and
                // follows redirects, and the pool keeps at most one idle connection for 1 second.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1L, TimeUnit.SECONDS))
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                // Delegates to the platform's default HTTPS hostname verifier.
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .followRedirects(true);
                // If build throws an AssertionError, the same builder is built again limited to
                // HTTP/1.1, with every other setting kept.
                try {
                    primaryClient = builder.build();
                } catch (AssertionError e) {
                    // Retry with a single protocol
                    builder.protocols(Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1)));
                    primaryClient = builder.build();
                }
            }
            // Each executor gets its own derived client; the shared client serves only as its
            // template.
            this.client = buildPrimaryClient(request, clientConfigurer);
            // The pool is handed to ConnectionMonitor only when more than 20 seconds have passed
            // since app start; at 15000 ms elapsed, for example, it is not watched.
            if (System.currentTimeMillis() - AppContext.getStartTimeMillis() > 20000L) {
                ConnectionMonitor.watch(client.connectionPool());
            }
        }else {
            // Same setup as the primary branch, stored in secondaryClient instead.
            if (secondaryClient == null) {
                // Initialize the shared HTTP client
                TimeUnit timeUnit = TimeUnit.SECONDS;
                SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                java.util.concurrent.ThreadFactory threadFactory = okhttp3.internal.Util.threadFactory(ObfuscatedStrings.decode(""), false);
                java.util.concurrent.ThreadPoolExecutor executorService = new java.util.concurrent.ThreadPoolExecutor(0, 20, 10L, timeUnit,
                        queue, threadFactory);
                Dispatcher dispatcher = new Dispatcher(executorService);
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1L, TimeUnit.SECONDS))
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .followRedirects(true);
                try {
                    secondaryClient = builder.build();
                } catch (AssertionError e) {
                    // Retry with a single protocol
                    builder.protocols(Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1)));
                    secondaryClient = builder.build();
                }
            }
            this.client = buildSecondaryClient(request, clientConfigurer);
            if (System.currentTimeMillis() - AppContext.getStartTimeMillis() > 20000L) {
                ConnectionMonitor.watch(client.connectionPool());
            }
        }
    }

    /**
     * Sets the logger that receives the record of each call.
     */
    public static void setCallLogger(EventLogger logger) {
        CallManager.setLogger(logger);
    }

    /**
     * Requires secondaryClient to be built already, which the constructor ensures before calling
     * this; newBuilder keeps the shared dispatcher and pool, so derived clients share threads and
     * connections.
     */
    public static OkHttpClient buildSecondaryClient(Provider request, ClientConfigurer clientConfigurer) {
        OkHttpClient.Builder builder = secondaryClient.newBuilder();
        // The provider runs as an application interceptor once per call, while CallInterceptor
        // runs on each network request, redirects and retries included.
        builder.addInterceptor(request);
        builder.addNetworkInterceptor(new CallInterceptor(true));

        // After the first 20 seconds of app run time, lookups go through FallbackDns, so cached
        // addresses can stand in when a system lookup fails.
        if (System.currentTimeMillis() - AppContext.getStartTimeMillis() > 20000L) {
            builder.dns(new FallbackDns());
        }
        // The configurer runs last, so its settings override everything set above.
        if (clientConfigurer != null) {
            clientConfigurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * Works like buildSecondaryClient but derives from primaryClient.
     */
    public static OkHttpClient buildPrimaryClient(Provider request, ClientConfigurer clientConfigurer) {
        OkHttpClient.Builder builder = primaryClient.newBuilder();
        builder.addInterceptor(request);
        builder.addNetworkInterceptor(new CallInterceptor(true));

        if (System.currentTimeMillis() - AppContext.getStartTimeMillis() > 20000L) {
            builder.dns(new FallbackDns());
        }
        if (clientConfigurer != null) {
            clientConfigurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * Any status from 400 up counts as an error, for example 404 or 500; a 3xx status does not.
     */
    public static boolean isHttpError(int httpCode) {
        return httpCode >= 400;
    }

    /**
     * The request URL comes from the provider's resource, while a header carries the base URL
     * joined to the alias by the decoded string, or the base URL alone when the alias is null.
     */
    public final Request createOkRequest(Provider request) throws IOException {
        HttpUrl resource = request.getResource();
        String baseUrl = ServerConfig.getBaseUrl(getContext());
        String apiPath = request.getAlias();
        String url = apiPath != null ? (baseUrl + ObfuscatedStrings.decode("") + apiPath) : baseUrl;

        // FORCE_NETWORK bypasses any cache; removing the header before adding it leaves only this
        // one value in the builder at this point.
        Request.Builder okRequestBuilder = new Request.Builder()
                .url(resource)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .removeHeader(ObfuscatedStrings.decode(""))
                .addHeader(ObfuscatedStrings.decode(""), url);

        // The provider's hooks all act on the same builder before build, in this order, so
        // whatever they add or change reaches the request that is sent.
        request.writeTo(okRequestBuilder);
        request.reset();
        request.init(context, okRequestBuilder);
        request.isStarted();
        return okRequestBuilder.build();
    }

    public ProgressListener getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }


    //阻塞请求
    public ApiResult<T> execute() {
        // Cancellation is checked before start, before sending and before parsing. An HTTP error
        // returns (-2, code) after closing the response, and any exception, AbortException
        // included, becomes (-1, code or 0, e); for example, canceling before start gives (-1, 0,
        // AbortException).
        ApiResult<T> result;
        Response response = null;
        Request okRequest;
        try {
            throwIfCanceled();
            request.start();
            okRequest = createOkRequest(request);
            throwIfCanceled();
            response = client.newCall(okRequest).execute();
            if (response != null) {
                int httpStatusCode = response.code();

                if (isHttpError(httpStatusCode)) {
                    response.close();
                    return new ApiResult<T>(-2, httpStatusCode);
                }
            }

            throwIfCanceled();
            // With a null callback, parseResponse only returns the result.
            result = parseResponse(null, response);
        } catch (Exception e) {
            // When the failure came before any response arrived, the status is 0.
            result = new ApiResult<T>(-1, response != null ? response.code() : 0, e);
        }
        return result;
    }

    /**
     * Used by both paths: a status of 400 or more closes the response without parsing it, and any
     * other status is parsed with the HTTP status stamped on a non-null result. A callback, if
     * given, gets onFailure with an HttpStatusException or onResponse with the result, which may
     * be null, and cancellation checks throw AbortException out to the caller.
     */
    public ApiResult<T> parseResponse(Callback<T> callback, Response response) {
        throwIfCanceled();
        ApiResult<T> result;

        ResponseBody body = response.body();
        if (body != null) {
            body.contentLength();
        }
        throwIfCanceled();
        int httpStatusCode = response.code();

        if (isHttpError(httpStatusCode)) {
            // Common HTTP error, no need to parse the body. Give callback an opportunity to handle it.
            response.close();
            result = new ApiResult<T>(-2, httpStatusCode);
            if (callback != null) {
                callback.onFailure(new HttpStatusException(ObfuscatedStrings.decode("") + httpStatusCode));
            }
        } else {
            throwIfCanceled();
            result = responseParser.parse(response);
            if(result != null){
                result.statusCode = httpStatusCode;
            }
            if (callback != null) {
                callback.onResponse(result);
            }

        }
        return result;
    }

    /**
     * Each call creates a fresh RetryCallback with a retry count of 0 and starts it; its callbacks
     * then run on OkHttp's dispatcher threads.
     */
    public void enqueue(Callback<T> callback) {
        retryCallback = new RetryCallback(context, request, listener, client, callback, retryOnFailure);
        retryCallback.executeRequest();
    }

    public final void onResponse(Response response) {
    }


    /**
     * Bridges OkHttp's asynchronous callback to the user Callback and resends the request once
     * when allowed.
     */
    public class RetryCallback implements okhttp3.Callback {

        public Callback<T> userCallback;
        /**
         * Counts resends for this callback; it only ever reaches 0 or 1.
         */
        public int retryCount;
        /**
         * Holds the most recent Call, replaced on each resend.
         */
        public Call call;
        public boolean retryOnFailure;
        public Context context;
        public Provider request;
        public ProgressListener listener;

        public OkHttpClient client;

        public RetryCallback(Context context, Provider request, ProgressListener listener, OkHttpClient client, Callback<T> userCallback, boolean retryOnFailure) {
            this.userCallback = userCallback;
            this.client = client;
            this.retryOnFailure = retryOnFailure;
            this.context = context;
            this.request = request;
            this.listener = listener;
        }

        // 使用已有的 client 执行请求，不重新创建连接池
        public void executeRequest() {
            // Builds and enqueues a new request; any exception here, cancellation included, is
            // wrapped in an IOException and passed to onFailure, so it goes through the retry rule
            // too.
            try {
                throwIfCanceled();
                RequestExecutor.this.request.start();
                Request okRequest = createOkRequest(request);
                RequestBody requestBody = okRequest.body();
                if (requestBody != null) {
                    requestBody.contentLength();
                }
                throwIfCanceled();
                // A new Call is made each time, because an OkHttp Call can be run only once.
                call = client.newCall(okRequest);
                call.enqueue(this);
            } catch (Exception e) {
                onFailure(null, new IOException(e));
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            RequestExecutor.this.onResponse(response);
            // An AbortException thrown during parsing is reported through onFailure, and any other
            // exception is rethrown to OkHttp.
            try {
                parseResponse(userCallback, response);
            } catch (Exception e) {
                // Response parsing can throw only when canceled, report as failure.
                if (e instanceof AbortException) {
                    onFailure(call, (IOException) e);
                } else {
                    throw e;
                }
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A resend happens only when retries are on, none has been used yet, the network is
            // available and the error is not an AbortException; for example, a first timeout with
            // the network up gives one resend, and a second failure reaches the user.
            if (retryOnFailure && retryCount < 1) {
                if (NetworkUtils.Companion.isNetworkAvailable(context)) {
                    if (!(e instanceof AbortException)) {
                        retryCount++;
                        // The listener gets onDone before the resend starts.
                        if (listener != null) {
                            listener.onDone();
                        }
                        executeRequest();
                        return;
                    }
                }
            }
            // A failure that is not resent ends here; with no user callback it is dropped.
            if (userCallback != null) {
                userCallback.onFailure(e);
            }
        }
    }

    /**
     * SneakyThrows lets the checked AbortException escape without a throws clause, so callers meet
     * it like an unchecked exception.
     */
    @SneakyThrows
    public final void throwIfCanceled() {
        if (canceled) throw new AbortException();
    }

    //自定义域名解析
    public static class FallbackDns implements Dns {
        /**
         * Tries the system resolver first and returns what DnsCache.save yields for its answer; on
         * UnknownHostException it answers from the cache and rethrows only when no non-empty list
         * is cached.
         */
        @Override
        @SneakyThrows
        public List<InetAddress> lookup(String hostname) {
            try {
                List<InetAddress> ips = Dns.SYSTEM.lookup(hostname);
                return DnsCache.save(hostname, hostname, ips);

            } catch (UnknownHostException e) {
                List<InetAddress> inetAddresses = DnsCache.get(hostname);
                if(inetAddresses != null && !inetAddresses.isEmpty()){
                    return inetAddresses;
                }else{
                    throw e;
                }
            }
        }
    }
}
