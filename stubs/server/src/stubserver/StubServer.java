/*
 * Stand-in for the app's backend (stubs/server): a small HTTP server on 127.0.0.1 that answers the
 * calls the app makes to url_comico_server, url_comico_server_neo_id and url_maintenance, from a
 * catalogue in stubs/server/data and per-user state kept in memory. It is not the real backend.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {

    /** The port that the app's URL strings name (res/values), unless -Dstub.port says otherwise. */
    public static final int DEFAULT_PORT = 18080;

    /** The app's own "token expired / invalid token" result code. */
    public static final int TOKEN_INVALID = -1004;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        /** Returns the envelope's data (wrapped), a {@link Plain} body, or throws {@link Fail}. */
        Object handle(Req req) throws Exception;
    }

    /** A body sent as it is, not wrapped in the {header, data} envelope. */
    public static final class Plain {
        final Object body;
        final String contentType;

        public Plain(Object body) {
            this(body, "application/json; charset=utf-8");
        }

        public Plain(Object body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    /** An answer with isSuccessful=false and the given result code. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.replaceAll("^/+", "").split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    public final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Routes.registerAll(this);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with the catalogue in dataDir. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        StubServer server = new StubServer(port, dataDir);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    public void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    public void put(String pattern, Handler handler) {
        routes.add(new Route("PUT", pattern, handler));
    }

    public void delete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        String[] path = rawPath.split("/");
        for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
        String method = exchange.getRequestMethod();
        try {
            for (Route route : routes) {
                Map<String, String> params = route.match(method, path);
                if (params == null) continue;
                Req req = new Req(this, exchange, params);
                Object result;
                try {
                    result = route.handler.handle(req);
                } catch (Fail fail) {
                    send(exchange, 200, envelope(false, fail.code, fail.getMessage(), JsonNull.INSTANCE), null);
                    return;
                }
                if (result instanceof Plain) {
                    Plain plain = (Plain) result;
                    send(exchange, 200, plain.body, plain.contentType);
                } else {
                    send(exchange, 200, envelope(true, 0, "OK", GSON.toJsonTree(result)), null);
                }
                return;
            }
            send(exchange, 404, envelope(false, 404, "no such path: " + method + " " + rawPath, JsonNull.INSTANCE), null);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, envelope(false, -1, String.valueOf(e), JsonNull.INSTANCE), null);
        }
    }

    static JsonObject envelope(boolean ok, int code, String message, JsonElement data) {
        JsonObject header = new JsonObject();
        header.addProperty("isSuccessful", ok);
        header.addProperty("resultCode", code);
        header.addProperty("resultMessage", message);
        JsonObject body = new JsonObject();
        body.add("header", header);
        body.add("data", data);
        return body;
    }

    private static void send(HttpExchange exchange, int status, Object body, String contentType) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType != null ? contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads a JSON body, or an empty object when there is none or it is not JSON. */
    static JsonObject parseJson(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Usage: StubServer [port] [dataDir]; defaults 18080 and stubs/server/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        Path data = Paths.get(args.length > 1 ? args[1] : System.getProperty("stub.data", "stubs/server/data"));
        if (!Files.isDirectory(data)) throw new IOException("no catalogue at " + data.toAbsolutePath());
        StubServer server = start(port, data);
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port() + "/ (catalogue " + data + ")");
    }
}
