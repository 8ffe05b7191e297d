package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the account (sign-in) server (not to be had): a small HTTP server at the setting account_server_url
 * (http://localhost:8767/account). POST /account/login takes the JSON that LoginRequests builds ("action" and the
 * action's values) and answers {"data": account} with the fields that DefaultParser reads; an account is kept for
 * each token the app signs in with (the carrier token of a one-tap login, the stored token of a silent login), and
 * a request without a token gets a new guest account. POST /account/init answers a new remote id. A request it
 * can't read gets {} (the app's parser then reports the failure). The app's bodies are flat objects of strings, read
 * here without a JSON library so that it runs on a plain JVM. Run: java accountserver.AccountServer [port]
 */
public final class AccountServer {
    public static final String PATH = "/account";

    private final HttpServer server;
    private static final Pattern PAIR = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final Map<String, Map<String, Object>> accounts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PATH + "/login", exchange -> answer(exchange, true));
        server.createContext(PATH + "/init", exchange -> answer(exchange, false));
        server.start();
    }

    private void answer(HttpExchange exchange, boolean login) throws IOException {
        Map<String, String> request = parse(read(exchange.getRequestBody()));
        String reply = "{}";
        if (!request.isEmpty()) {
            Map<String, Object> data = new LinkedHashMap<>();
            if (login) {
                data = login(request);
            } else {
                data.put("remoteId", newId());
            }
            reply = "{\"data\":" + toJson(data) + "}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Map<String, Object> login(Map<String, String> request) {
        String token = request.containsKey("verifyToken") ? request.get("verifyToken") : request.getOrDefault("token", "");
        Map<String, Object> account = token.isEmpty() ? null : accounts.get(token);
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("key", newId());
            account.put("category", request.getOrDefault("action", ""));
            account.put("contentType", newId());
            account.put("token", newId());
            account.put("payload", newId());
            account.put("priority", 1);
            String type = request.getOrDefault("type", "0");
            account.put("kind", type.matches("\\d+") ? Integer.parseInt(type) : 0);
            if (!token.isEmpty()) {
                accounts.put(token, account);
            }
        }
        account.put("sessionKey", newId());
        account.put("nonce", Long.toHexString(random.nextLong()));
        return account;
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> values = new LinkedHashMap<>();
        Matcher matcher = PAIR.matcher(body);
        while (matcher.find()) {
            values.put(unescape(matcher.group(1)), unescape(matcher.group(2)));
        }
        return values;
    }

    private static String unescape(String text) {
        return text.replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\");
    }

    private static String toJson(Map<String, Object> values) {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append('"').append(entry.getKey()).append("\":");
            Object value = entry.getValue();
            json.append(value instanceof Number ? value.toString()
                    : "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        }
        return json.append('}').toString();
    }

    private String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** The number of accounts kept so far. */
    public synchronized int accountCount() {
        return accounts.size();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8767;
        new AccountServer(port);
        System.out.println("account server on http://localhost:" + port + PATH);
    }
}
