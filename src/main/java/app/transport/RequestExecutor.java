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
import app.common.util.NetworkUtils;
import app.transport.config.ServerConfig;
import app.transport.core.Provider;
import app.transport.parser.ResponseParser;
import lombok.SneakyThrows;
import mqpmwpA.iqp_2;
import mqpmwpA.iwi_2;
import mqpmwpA.izpzqp_2;
import mqpmwpA.mimdiAzq;
import mqpmwpA.mpi_2;
import mqpmwpA.mzAqwwmzw;
import mqpmwpA.ppm_2;
import mqpmwpA.pqpApn;
import mqpmwpA.qiiw;
import mqpmwpA.qwAz_2;
import mqpmwpA.wqzAzwqn;
import mqpmwpA.wwpnqq_2;
import mqpmwpA.zzqw_2;
import network.calls.CallInterceptor;
import network.calls.CallManager;
import network.support.ConnectionMonitor;
import network.support.DnsCache;
import platform.base.app.config.ObfuscatedStrings;

public class RequestExecutor<T> {
    public final Context context;  //上下文对象
    public Provider request;  //请求对象
    public ResponseParser<T> responseParser;  //响应解析器
    public qiiw client;  //具体的请求执行器
    public RetryCallback retryCallback;  //请求的结果回调
    public ProgressListener listener;
    public boolean canceled;
    public boolean retryOnFailure;




    public static qiiw primaryClient;  //http客户端
    public static qiiw secondaryClient;  //http客户端


    //公共请求执行器
    public RequestExecutor(Context context, Provider request, ResponseParser<T> responseParser) {
        this(context, request, responseParser, false, null);
    }

    public RequestExecutor(Context context, Provider request, ResponseParser<T> responseParser,
                           boolean retryOnFailure, ClientConfigurer clientConfigurer) {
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

        if (ObfuscatedStrings.decode("").equals(ipAddress)){
            if (primaryClient == null) {
                // Initialize the shared HTTP client
                TimeUnit timeUnit = TimeUnit.SECONDS;
                SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                java.util.concurrent.ThreadFactory threadFactory = mqpmwpA.zzzdqAppm.zpim.qzpimpp(ObfuscatedStrings.decode(""), false);
                java.util.concurrent.ThreadPoolExecutor executorService = new java.util.concurrent.ThreadPoolExecutor(0, 20, 10L, timeUnit,
                        queue, threadFactory);
                ppm_2 dispatcher = new ppm_2(executorService);
                dispatcher.iqp(64);
                dispatcher.iwi(16);
                qiiw.immmm builder = new qiiw.immmm()
                        .wwwpppq(true)
                        .wwpnqq(dispatcher)
                        .mmdqzwwqm(60L, TimeUnit.SECONDS)
                        .mwi(60L, TimeUnit.SECONDS)
                        .qAqzw(60L, TimeUnit.SECONDS)
                        .mwApAAnn(new iqp_2(1, 1L, TimeUnit.SECONDS))
                        .Apm(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .iw(true);
                try {
                    primaryClient = builder.zpim();
                } catch (AssertionError e) {
                    // Retry with a single protocol
                    builder.zzqw(Collections.unmodifiableList(Collections.singletonList(iwi_2.zip)));
                    primaryClient = builder.zpim();
                }
            }
            this.client = buildPrimaryClient(request, clientConfigurer);
            if (System.currentTimeMillis() - AppContext.getStartTimeMillis() > 20000L) {
                ConnectionMonitor.watch(client.qwzzi());
            }
        }else {
            if (secondaryClient == null) {
                // Initialize the shared HTTP client
                TimeUnit timeUnit = TimeUnit.SECONDS;
                SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                java.util.concurrent.ThreadFactory threadFactory = mqpmwpA.zzzdqAppm.zpim.qzpimpp(ObfuscatedStrings.decode(""), false);
                java.util.concurrent.ThreadPoolExecutor executorService = new java.util.concurrent.ThreadPoolExecutor(0, 20, 10L, timeUnit,
                        queue, threadFactory);
                ppm_2 dispatcher = new ppm_2(executorService);
                dispatcher.iqp(64);
                dispatcher.iwi(16);
                qiiw.immmm builder = new qiiw.immmm()
                        .wwwpppq(true)
                        .wwpnqq(dispatcher)
                        .mmdqzwwqm(60L, TimeUnit.SECONDS)
                        .mwi(60L, TimeUnit.SECONDS)
                        .qAqzw(60L, TimeUnit.SECONDS)
                        .mwApAAnn(new iqp_2(1, 1L, TimeUnit.SECONDS))
                        .Apm(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .iw(true);
                try {
                    secondaryClient = builder.zpim();
                } catch (AssertionError e) {
                    // Retry with a single protocol
                    builder.zzqw(Collections.unmodifiableList(Collections.singletonList(iwi_2.zip)));
                    secondaryClient = builder.zpim();
                }
            }
            this.client = buildSecondaryClient(request, clientConfigurer);
            if (System.currentTimeMillis() - AppContext.getStartTimeMillis() > 20000L) {
                ConnectionMonitor.watch(client.qwzzi());
            }
        }
    }

    /**
     * 取消请求
     */
    public static void cancelRequest(EventLogger context) {
        CallManager.cancel(context);
    }

    public static qiiw buildSecondaryClient(Provider request, ClientConfigurer clientConfigurer) {
        qiiw.immmm builder = secondaryClient.qpdwz();
        builder.immmm(request);
        builder.zip(new CallInterceptor(true));

        if (System.currentTimeMillis() - AppContext.getStartTimeMillis() > 20000L) {
            builder.qwAz(new FallbackDns());
        }
        if (clientConfigurer != null) {
            clientConfigurer.configure(builder);
        }
        return builder.zpim();
    }

    public static qiiw buildPrimaryClient(Provider request, ClientConfigurer clientConfigurer) {
        qiiw.immmm builder = primaryClient.qpdwz();
        builder.immmm(request);
        builder.zip(new CallInterceptor(true));

        if (System.currentTimeMillis() - AppContext.getStartTimeMillis() > 20000L) {
            builder.qwAz(new FallbackDns());
        }
        if (clientConfigurer != null) {
            clientConfigurer.configure(builder);
        }
        return builder.zpim();
    }

    public static boolean isHttpError(int httpCode) {
        return httpCode >= 400;
    }

    public final mimdiAzq createOkRequest(Provider request) throws IOException {
        mpi_2 resource = request.getResource();
        String baseUrl = ServerConfig.getBaseUrl(getContext());
        String apiPath = request.getAlias();
        String url = apiPath != null ? (baseUrl + ObfuscatedStrings.decode("") + apiPath) : baseUrl;

        mimdiAzq.immmm okRequestBuilder = new mimdiAzq.immmm()
                .nn(resource)
                .mmdqzwwqm(zzqw_2.mqqwzq)
                .wwwpppq(ObfuscatedStrings.decode(""))
                .immmm(ObfuscatedStrings.decode(""), url);

        request.writeTo(okRequestBuilder);
        request.reset();
        request.init(context, okRequestBuilder);
        request.isStarted();
        return okRequestBuilder.zpim();
    }

    public ProgressListener getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }


    //阻塞请求
    public ApiResult<T> execute3() {
        ApiResult<T> result;
        mzAqwwmzw response = null;
        mimdiAzq request1;
        try {
            throwIfCanceled();
            request.start();
            request1 = createOkRequest(request);
            throwIfCanceled();
            response = client.immmm(request1).execute();
            if (response != null) {
                int httpStatusCode = response.dpAmqwpp();

                if (isHttpError(httpStatusCode)) {
                    return new ApiResult<T>(-2, httpStatusCode);
                }
            }

            throwIfCanceled();
            result = parseResponse(null, response);
        } catch (Exception e) {
            result = new ApiResult<T>(-1, response != null ? response.dpAmqwpp() : 0, e);
        }
        return result;
    }

    public ApiResult<T> parseResponse(Callback<T> callback, mzAqwwmzw response) {
        throwIfCanceled();
        ApiResult<T> result;

        wqzAzwqn body = response.mmdqzwwqm();
        if (body != null) {
            body.zip();
        }
        throwIfCanceled();
        int httpStatusCode = response.dpAmqwpp();

        if (isHttpError(httpStatusCode)) {
            // Common HTTP error, no need to parse the body. Give callback an opportunity to handle it.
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

    public void enqueue(Callback<T> callback) {
        retryCallback = new RetryCallback(context, request, listener, client, callback, retryOnFailure);
        retryCallback.executeRequest();
    }

    public final void onResponse(mzAqwwmzw response) {
    }


    public class RetryCallback implements qwAz_2 {

        public Callback<T> userCallback;
        public int retryCount;
        public wwpnqq_2 call;
        public boolean retryOnFailure;
        public Context context;
        public Provider request;
        public ProgressListener listener;

        public qiiw client;

        public RetryCallback(Context context, Provider request, ProgressListener listener, qiiw client, Callback<T> userCallback, boolean retryOnFailure) {
            this.userCallback = userCallback;
            this.client = client;
            this.retryOnFailure = retryOnFailure;
            this.context = context;
            this.request = request;
            this.listener = listener;
        }

        // 使用已有的 client 执行请求，不重新创建连接池
        public void executeRequest() {
            try {
                throwIfCanceled();
                RequestExecutor.this.request.start();
                mimdiAzq request1 = createOkRequest(request);
                pqpApn requestBody = request1.immmm();
                if (requestBody != null) {
                    requestBody.immmm();
                }
                throwIfCanceled();
                call = client.immmm(request1);
                call.zip(this);
            } catch (Exception e) {
                mwApAAnn(null, new IOException(e));
            }
        }

        @Override
        public void mmdqzwwqm(wwpnqq_2 call, mzAqwwmzw response) throws IOException {
            RequestExecutor.this.onResponse(response);
            try {
                parseResponse(userCallback, response);
            } catch (Exception e) {
                // Response parsing can throw only when canceled, report as failure.
                if (e instanceof AbortException) {
                    mwApAAnn(call, (IOException) e);
                } else {
                    throw e;
                }
            }
        }

        @Override
        public void mwApAAnn(wwpnqq_2 call, IOException e) {
            if (retryOnFailure && retryCount < 0) {
                if (NetworkUtils.Companion.isNetworkAvailable(context)) {
                    if (!(e instanceof AbortException)) {
                        retryCount++;
                        if (listener != null) {
                            listener.onDone();
                        }
                        executeRequest();
                        return;
                    }
                }
            }
            if (userCallback != null) {
                userCallback.onFailure(e);
            }
        }
    }

    @SneakyThrows
    public final void throwIfCanceled() {
        if (canceled) throw new AbortException();
    }

    //自定义域名解析
    public static class FallbackDns implements izpzqp_2 {
        @Override
        @SneakyThrows
        public List<InetAddress> lookup(String hostname) {
            try {
                List<InetAddress> ips = izpzqp_2.immmm_4.lookup(hostname);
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
