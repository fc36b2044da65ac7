package stubs.server;

import android.content.Context;

import com.calnofen.wnwdbotgptcts.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the collectors that can't be had: an HTTP server on 127.0.0.1 at the port and path of a setting,
 * {@code R.string.report_collector_url} (analytics) by default or {@code R.string.crash_server_url} (crash reports).
 * It keeps every record POSTed to it, in order, and answers 200.
 */
public final class CollectorServer {
    private final URI address;
    private final List<String> records = new ArrayList<>();
    private HttpServer server;

    public CollectorServer(Context context) {
        this(context, R.string.report_collector_url);
    }

    public CollectorServer(Context context, int urlSetting) {
        address = URI.create(context.getString(urlSetting));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", address.getPort()), 0);
        server.createContext(address.getPath().isEmpty() ? "/" : address.getPath(), exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if ("POST".equals(exchange.getRequestMethod())) {
                    synchronized (records) {
                        records.add(body);
                    }
                }
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The records received so far (each the JSON text of one POST body). */
    public List<String> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
