/*
 * A RequestParam that also carries a raw string body, which NetworkClient sends as JSON on POST or
 * DELETE.
 */
package com.pridalio.comico.th.common.network.client;

import java.util.Map;

public class RequestWithBodyParam extends RequestParam {
    private final String body;

    public RequestWithBodyParam(
            String url,
            String parameters,
            Map<String, String> headers,
            String body
    ) {
        super(url, parameters, headers);
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
