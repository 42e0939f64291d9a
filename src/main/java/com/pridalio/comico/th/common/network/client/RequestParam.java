package com.pridalio.comico.th.common.network.client;

import java.util.HashMap;
import java.util.Map;

/**
 * A request's address, its query ("a=1&b=2", appended to the url) and its headers, as NetworkClient sends them.
 */
public class RequestParam {
    private final String url;
    private final String parameters;
    private final Map<String, String> headers;

    public RequestParam(String url, String parameters, Map<String, String> headers) {
        this.url = url;
        this.parameters = parameters;
        this.headers = headers == null ? new HashMap<>() : headers;
    }

    /**
     * The url with the parameters after "?", or after "&" when the url already has a query.
     */
    public String getUrl() {
        if (parameters == null || parameters.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + parameters;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
