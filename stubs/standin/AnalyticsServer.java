package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's server, on 127.0.0.1. It checks the application id and secret
 * key of each call, records and prints every request, and serves the pop-up rules from a JSON file
 * (with ETag, 304 and 403). Any other GET is served from the rules file's folder, for pop-up
 * images and links.
 */
public class AnalyticsServer {
    /** The Cache-Control max-age sent with the rules. */
    public volatile int maxAgeSeconds = 1800;

    private final String applicationId;
    private final String secretKey;
    private final File rulesFile;
    private final HttpServer server;
    private final List<Request> requests = new ArrayList<>();

    public AnalyticsServer(int port, String applicationId, String secretKey, File rulesFile) throws IOException {
        this.applicationId = applicationId;
        this.secretKey = secretKey;
        this.rulesFile = rulesFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public AnalyticsServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received so far, in order. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int status;
        // Only a POST to /device, /device/event, /device/open or /device/migration reaches the
        // credential check; any other method than GET or POST, and a POST to any other path, gets
        // 404.
        if (method.equals("POST") && path.matches("/device(/event|/open|/migration)?")) {
            status = handleDevice(exchange, body);
        } else if (method.equals("GET") && path.equals("/logpop/message_rules")) {
            status = handleRules(exchange, query);
        } else if (method.equals("GET")) {
            status = handleFile(exchange, path);
        } else {
            status = send(exchange, 404, new byte[0]);
        }
        System.out.println("[server] " + method + " " + exchange.getRequestURI() + " -> " + status
                + (body.isEmpty() ? "" : " " + body));
        synchronized (requests) {
            requests.add(new Request(method, path, query,
                    exchange.getRequestHeaders().getFirst("X-LogBase-Revision"), body, status));
        }
    }

    /** /device, /device/event, /device/open and /device/migration all carry the credentials. */
    private int handleDevice(HttpExchange exchange, String body) throws IOException {
        JsonObject json = json(body);
        boolean known = json != null
                && applicationId.equals(string(json, "applicationId"))
                && secretKey.equals(string(json, "secretKey"));
        return send(exchange, known ? 200 : 403, "{}".getBytes(StandardCharsets.UTF_8));
    }

    private int handleRules(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (!applicationId.equals(query.get("applicationId"))
                || !secretKey.equals(exchange.getRequestHeaders().getFirst("X-Secret-Key"))) {
            return send(exchange, 403, new byte[0]);
        }
        byte[] rules = Files.readAllBytes(rulesFile.toPath());
        String etag = "\"" + sha1(rules) + "\"";
        exchange.getResponseHeaders().set("ETag", etag);
        exchange.getResponseHeaders().set("Cache-Control", "max-age=" + maxAgeSeconds);
        // The whole If-None-Match header must equal the one quoted tag, so a list of tags, a weak
        // W/ tag or *, which HTTP lets match, gets the full 200 here.
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            // HttpServer takes -1 as no body, as a 304 must have none, and close() then ends the
            // exchange.
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return 304;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        return send(exchange, 200, rules);
    }

    private int handleFile(HttpExchange exchange, String path) throws IOException {
        File folder = rulesFile.getAbsoluteFile().getParentFile();
        File file = new File(folder, path).getCanonicalFile();
        // Canonical paths drop .. steps, so a request such as /../x resolves outside the folder
        // and gets 404, as does a folder or a missing file.
        if (!file.toPath().startsWith(folder.getCanonicalFile().toPath()) || !file.isFile()) {
            return send(exchange, 404, new byte[0]);
        }
        return send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static int send(HttpExchange exchange, int status, byte[] body) throws IOException {
        // HttpServer reads 0 as a chunked body of unknown length and -1 as no body, so an empty
        // body is sent as -1.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return status;
    }

    private static String string(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private static JsonObject json(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                // A pair with no '=' or an empty name is dropped, and a repeated name keeps its
                // last value.
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String revisionHeader;
        public final String body;
        /** The status the server answered with. */
        public final int status;

        Request(String method, String path, Map<String, String> query, String revisionHeader, String body, int status) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.revisionHeader = revisionHeader;
            this.body = body;
            this.status = status;
        }

        /** The body as a JSON object, or null when it is not one. */
        public JsonObject json() {
            return AnalyticsServer.json(body);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + status + " " + body;
        }
    }
}
