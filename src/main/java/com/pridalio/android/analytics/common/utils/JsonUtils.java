package com.pridalio.android.analytics.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public class JsonUtils {

    /**
     * Nested maps and collections become JSON objects and arrays; other values are kept as they
     * are (null as JSON null).
     */
    public static JSONObject mapToJson(Map<?, ?> data) {
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            try {
                json.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            } catch (JSONException e) {
                Tracer.error("JsonUtils", e.getMessage());
            }
        }
        return json;
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof Map) {
            return mapToJson((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }

    /**
     * The JSON text indented for the log; text that is no JSON object is returned as it is.
     */
    public static String getPrettyJson(String json) {
        try {
            return new JSONObject(json).toString(2);
        } catch (Exception e) {
            return String.valueOf(json);
        }
    }
}
