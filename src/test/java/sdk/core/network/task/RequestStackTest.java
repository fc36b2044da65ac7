package sdk.core.network.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.ArrayMap;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.sdk.core.network.http.ApiEvents;
import app.sdk.core.network.http.NetClient;
import app.sdk.core.network.http.NetException;
import app.sdk.core.network.sign.Signer;
import app.transport.ApiResult;
import app.transport.ProgressListener;
import app.transport.RequestExecutor;
import app.transport.core.Provider;
import app.transport.parser.ResponseParser;
import okhttp3.HttpUrl;
import okhttp3.Request;
import platform.context.core.AppContext;

/** The request clients against a server on 127.0.0.1 (an ephemeral port). */
@RunWith(RobolectricTestRunner.class)
public class RequestStackTest {
    private HttpServer server;
    private final List<String> answers = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private String base;
    private Context context;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        AppContext.init(context);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer;
            synchronized (received) {
                received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
                answer = answers.isEmpty() ? "" : answers.remove(0);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** JsonResponseParser's codes: the server's own (not 0), -4115 for a body that is empty or no JSON object. */
    @Test
    public void jsonParserErrorCodes() throws ApiException {
        JsonResponseParser parser = new JsonResponseParser(context);
        assertEquals("hello", parser.fetch(false, "{\"\":\"hello\"}"));
        assertEquals(7, parserError(parser, "{\"\":7}"));
        assertEquals(-4115, parserError(parser, "not json"));
        assertEquals(-4115, parserError(parser, ""));
    }

    private static int parserError(JsonResponseParser parser, String body) {
        try {
            parser.fetch(false, body);
        } catch (ApiException e) {
            return e.getCode();
        }
        throw new AssertionError("no error");
    }

    @Test
    public void netClientPostsSignedJsonAndReadsData() throws Exception {
        answers.add("{\"\":1}");
        Object data = NetClient.request(base + "/v1/ask", json -> {
            try {
                json.put("q", "hi");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return kotlin.Unit.INSTANCE;
        }, value -> "data=" + value);
        assertEquals("data=1", data);
        String request = received.get(0);
        String body = request.substring(request.indexOf(' ', 5) + 1);
        assertEquals("hi", new JSONObject(body).getString("q"));
        assertTrue(request.startsWith("POST /v1/ask" + Signer.sign(body.getBytes(StandardCharsets.UTF_8)) + " "));
    }

    @Test
    public void netClientErrorCodes() {
        answers.add("{\"\":44007}");
        assertEquals(44007, netClientError());
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, ApiEvents.rejectedEvent.getValue());
        answers.add("[");
        assertEquals(-995, netClientError());
    }

    private int netClientError() {
        try {
            NetClient.request(base + "/x", json -> kotlin.Unit.INSTANCE, value -> value);
        } catch (Exception e) {
            return ((NetException) e).code;
        }
        throw new AssertionError("no error");
    }

    /** The request carries a header named by a hidden string (""), which OkHttp refuses: it fails, is retried once. */
    @Test
    public void requestExecutorRetriesAFailedRequestOnce() {
        final AtomicInteger starts = new AtomicInteger();
        Provider provider = new Provider() {
            public HttpUrl getResource() { return HttpUrl.get(base + "/r"); }
            public String getAlias() { return "r"; }
            public void writeTo(Request.Builder builder) { }
            public void start() { starts.incrementAndGet(); }
        };
        RequestExecutor<String> executor = new RequestExecutor<>(context, provider, new ResponseParser<String>() {
            public String convert(String body) { return body; }
        }, true, null);
        final AtomicInteger retries = new AtomicInteger();
        executor.listener = new ProgressListener() {
            public void onProgress(String url, long bytesRead) { }
            public void onDone() { retries.incrementAndGet(); }
        };
        final List<IOException> failures = new ArrayList<>();
        executor.enqueue(new app.transport.Callback<String>() {
            public void onResponse(ApiResult<String> result) { }
            public void onFailure(IOException e) { failures.add(e); }
        });
        assertEquals(1, retries.get());
        assertEquals(2, starts.get());
        assertEquals(1, failures.size());
        ApiResult<String> result = executor.execute();
        assertEquals(-1, result.code);
        assertTrue(result.exception instanceof IllegalArgumentException);
        assertNull(result.data);
        assertTrue(received.isEmpty());
    }
}
