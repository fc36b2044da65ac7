// Stand-in for the sign-in service, which cannot be had: a small HTTP server on 127.0.0.1 that sends (stores) a code
// for a phone number, checks it and answers with an account for that phone; it binds a phone to an account and deletes
// accounts. The app reaches it through the `signin_server_url` setting (res/values/settings.xml); the server takes its
// port and path from the same URL. Answers are JSON {"code": 0 or an error code, "msg": text, "data": account}.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SignInServer {
    public static final int WRONG_CODE = 40001;
    public static final int BAD_TOKEN = 40101;
    public static final int BAD_REQUEST = 40000;

    private final URI uri;
    private HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private int lastId = 10000;
    /** The last code sent to each phone number (what an SMS would carry). */
    public final Map<String, String> codes = new HashMap<>();
    /** The accounts by user id. */
    public final Map<String, JSONObject> accounts = new HashMap<>();

    /** @param url the value of the {@code signin_server_url} setting */
    public SignInServer(String url) {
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
        String action = exchange.getRequestURI().getPath().substring(uri.getPath().length()).replaceAll("^/+", "");
        JSONObject reply;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                reply = answer(action, body);
            }
        } catch (Exception e) {
            reply = error(BAD_REQUEST, "malformed request: " + e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String action, JSONObject body) throws Exception {
        String phone = body.optString("phone");
        switch (action) {
            case "code": // login code; "bind/code" needs the account first
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok("code sent", null);
            case "login":
                if (!checkCode(phone, body.optString("code"))) {
                    return error(WRONG_CODE, "wrong code");
                }
                JSONObject account = null;
                for (JSONObject a : accounts.values()) {
                    if (a.optString("phone").equals(phone)) {
                        account = a;
                    }
                }
                if (account == null) {
                    String id = String.valueOf(++lastId);
                    account = new JSONObject().put("userId", id).put("nickname", "User " + id).put("avatar", "")
                            .put("phone", phone).put("type", 8);
                    accounts.put(id, account);
                }
                account.put("token", UUID.randomUUID().toString());
                return ok("logged in", account);
        }
        JSONObject account = accounts.get(body.optString("userId"));
        if (account == null || !account.optString("token").equals(body.optString("token"))) {
            return error(BAD_TOKEN, "not signed in");
        }
        switch (action) {
            case "account":
                return ok("", account);
            case "refresh":
                return ok("", account.put("token", UUID.randomUUID().toString()));
            case "bind/code":
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok("code sent", null);
            case "bind":
                if (!checkCode(phone, body.optString("code"))) {
                    return error(WRONG_CODE, "wrong code");
                }
                return ok("phone bound", account.put("phone", phone));
            case "delete":
                accounts.remove(account.getString("userId"));
                return ok("account deleted", null);
            default:
                return error(BAD_REQUEST, "unknown request " + action);
        }
    }

    private boolean checkCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private static JSONObject ok(String msg, JSONObject data) throws Exception {
        return new JSONObject().put("code", 0).put("msg", msg).put("data", data == null ? JSONObject.NULL : data);
    }

    private static JSONObject error(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
