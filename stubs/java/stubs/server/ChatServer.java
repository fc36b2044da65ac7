// Stand-in for the chat answer service, which cannot be had: a small HTTP server on 127.0.0.1 that answers
// each question with a text it computes from the question and its context. The app reaches it through the
// `chat_server_url` setting (res/values/settings.xml); the server takes its port from the same URL.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChatServer {
    private final URI uri;
    private HttpServer server;
    /** The request bodies received, in order. */
    public final List<String> requests = new ArrayList<>();

    /** @param url the value of the {@code chat_server_url} setting */
    public ChatServer(String url) {
        this.uri = URI.create(url);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext(uri.getPath(), this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (requests) {
            requests.add(body);
        }
        String reply;
        try {
            reply = "{\"answer\":" + JSONObject.quote(answer(new JSONObject(body).getJSONArray("messages"))) + "}";
        } catch (Exception e) {
            send(exchange, 400, "{\"code\":400,\"msg\":" + JSONObject.quote("malformed request: " + e.getMessage()) + "}");
            return;
        }
        send(exchange, 200, reply);
    }

    /** The question is the text of the last message; the messages before it are its context. */
    static String answer(JSONArray messages) {
        StringBuilder question = new StringBuilder();
        JSONObject last = messages.optJSONObject(messages.length() - 1);
        if (last != null) {
            for (Iterator<String> keys = last.keys(); keys.hasNext(); ) {
                question.append(' ').append(last.optString(keys.next()));
            }
        }
        String[] words = question.toString().trim().split("\\s+");
        String longest = "";
        int count = 0;
        for (String word : words) {
            if (!word.isEmpty()) {
                count++;
                if (word.length() > longest.length()) {
                    longest = word;
                }
            }
        }
        int context = Math.max(0, messages.length() - 1);
        return "About \"" + question.toString().trim() + "\": " + count + " words, the longest is \"" + longest
                + "\"; I looked at " + context + " earlier messages.";
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
