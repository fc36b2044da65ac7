// Stand-in for the VIP/order service (billing is not rebuilt): holds goods and orders per user in memory, answers
// state queries (not VIP unless a test's own call set the user paid), lists orders paged, and answers every
// purchase (of the first goods; a test's own call names the goods) with an unpaid order. Listens on 127.0.0.1 at the port of the setting vip_server_url.
package stubs.server;

import android.content.Context;
import android.net.Uri;

import com.calnofen.wnwdbotgptcts.R;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VipServer {
    private final Uri base;
    private final Map<String, Long> paidUntil = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> orders = new HashMap<>();
    private final List<Map<String, Object>> goods = new ArrayList<>();
    private HttpServer server;

    public VipServer(Context context) {
        base = Uri.parse(context.getString(R.string.vip_server_url));
        goods.add(goods("vip_month", "VIP month", "30"));
        goods.add(goods("vip_year", "VIP year", "198"));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext(base.getPath(), this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own call: the user is VIP until {@code until} (milliseconds). */
    public synchronized void setPaid(String user, long until) {
        paidUntil.put(user, until);
    }

    /** A purchase: an order that stays unpaid. */
    public synchronized Map<String, Object> purchase(String user, String goodsId) {
        List<Map<String, Object>> list = orders.computeIfAbsent(user, u -> new ArrayList<>());
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", user + "-" + (list.size() + 1));
        for (Map<String, Object> g : goods) {
            if (g.get("goodsId").equals(goodsId)) {
                order.put("goodsName", g.get("goodsName"));
                order.put("price", g.get("price"));
            }
        }
        order.put("orderStatus", 0);
        list.add(order);
        return order;
    }

    private synchronized Object answer(String path, Uri uri) {
        String user = uri.getQueryParameter("user");
        switch (path) {
            case "state": {
                Long until = paidUntil.get(user);
                boolean vip = until != null && until > System.currentTimeMillis();
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("state", vip ? 1 : 0);
                state.put("expireTime", vip ? until : 0L);
                return state;
            }
            case "orders": {
                List<Map<String, Object>> list = orders.getOrDefault(user, new ArrayList<>());
                int page = Integer.parseInt(uri.getQueryParameter("page"));
                int size = Integer.parseInt(uri.getQueryParameter("size"));
                int from = Math.min((page - 1) * size, list.size());
                int to = Math.min(from + size, list.size());
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("items", new ArrayList<>(list.subList(from, to)));
                result.put("last", to >= list.size());
                return result;
            }
            case "goods":
                return goods;
            case "purchase":
                return purchase(user, (String) goods.get(0).get("goodsId"));
            default:
                return null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Uri uri = Uri.parse(exchange.getRequestURI().toString());
        Object answer = answer(uri.getLastPathSegment(), uri);
        byte[] body = (answer == null ? "{}" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> goods(String id, String name, String price) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("goodsId", id);
        g.put("goodsName", name);
        g.put("price", price);
        return g;
    }
}
