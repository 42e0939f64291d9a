/*
 * Wraps the parsed JSON body of a successful call for listeners; the object is held by reference,
 * as given.
 */
package com.pridalio.android.paycoid.api.base;

import org.json.JSONObject;

/**
 * A successful API response body.
 */
public class ApiResult {

    private final JSONObject jsonObject;

    public ApiResult(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
