package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the hot-patch server, which can't be had: an HTTP server on 127.0.0.1 (a free port) that offers one
 * patch file at {@link #url()} and counts the requests for it. The app finds the patch URL in its own patch config.
 */
public final class PatchServer {
    private final byte[] patch;
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    public PatchServer(byte[] patch) {
        this.patch = patch;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/patch", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, patch.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(patch);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/patch";
    }

    public int getRequests() {
        return requests.get();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
