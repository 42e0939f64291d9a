/*
 * Part of the backend stand-in (stubs/server): one request as the route handlers read it.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {

    public final StubServer server;
    public final Store store;
    public final String method;
    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final String bodyText;

    Req(StubServer server, HttpExchange exchange, Map<String, String> pathParams) throws IOException {
        this.server = server;
        this.store = server.store;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.pathParams = pathParams;
        this.bodyText = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parseParams(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseParams(bodyText);
    }

    private void parseParams(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** A {name} part of the route's path. */
    public String path(String name) {
        return pathParams.get(name);
    }

    public int pathInt(String name) {
        return Integer.parseInt(pathParams.get(name));
    }

    /** The first value of a query or form parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Every value of a repeated query parameter (titleId=1&titleId=2), also split on commas. */
    public List<String> params(String name) {
        List<String> out = new ArrayList<>();
        for (String value : params.getOrDefault(name, Collections.emptyList())) {
            for (String part : value.split(",")) if (!part.isBlank()) out.add(part.trim());
        }
        return out;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String bodyText() {
        return bodyText;
    }

    /** The JSON body, or an empty object. */
    public JsonObject json() {
        return StubServer.parseJson(bodyText);
    }

    /** The user whose token the request carries (a web page's: its token cookie), or null. */
    public Store.User user() {
        Matcher cookie = Pattern.compile("(?:^|;\\s*)token=([^;]*)").matcher(String.valueOf(header("Cookie")));
        return store.userByToken(header("token") == null && cookie.find() ? cookie.group(1) : header("token"));
    }

    /** The user of the request; without a known token, the app's own invalid-token answer. */
    public Store.User needUser() {
        Store.User user = user();
        if (user == null) throw new StubServer.Fail(StubServer.TOKEN_INVALID, "token expired");
        return user;
    }
}
