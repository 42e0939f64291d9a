/*
 * run() does two jobs, told apart by whether status is set. On an executor thread it fetches and
 * then posts the same object to the main looper. On the main thread it finds status set and calls
 * callback. Builder calls must therefore come before async(). Each instance fetches only once,
 * because status is never reset.
 */
package com.pridalio.android.paycoid.external.androidquery.callback;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.HttpEntity;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP request built with param/header/method/encoding, run off the main thread; the
 * response is turned into the requested type (String or JSONObject) and handed to callback on
 * the main thread. A param named "%entity" holding an HttpEntity is sent as the whole body.
 *
 * @param <T> type of the response
 * @param <K> type returned by the builder methods
 */
public abstract class AbstractAjaxCallback<T, K> implements Runnable {

    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    public static final int METHOD_DELETE = 2;
    public static final int METHOD_PUT = 3;

    /**
     * A cached pool starts a thread for each concurrent request and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Applied separately to connecting and to reading.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    private String url;
    private Class<T> type;
    /**
     * Any value other than the METHOD_ constants is sent as GET.
     */
    private int method = METHOD_GET;
    private String encoding = "UTF-8";
    /**
     * Created lazily, so getParams answers null until a param is added.
     */
    private Map<String, Object> params;
    private Map<String, String> headers;

    private T result;
    private AjaxStatus status;

    @SuppressWarnings("unchecked")
    private K self() {
        return (K) this;
    }

    public K url(String url) {
        this.url = url;
        return self();
    }

    public K type(Class<T> type) {
        this.type = type;
        return self();
    }

    public K method(int method) {
        this.method = method;
        return self();
    }

    public K encoding(String encoding) {
        this.encoding = encoding;
        return self();
    }

    public K param(String name, Object value) {
        if (params == null) {
            // Insertion order is kept, so the encoded query lists params in the order they were
            // added; re-adding a name replaces its value but keeps its first position.
            params = new LinkedHashMap<String, Object>();
        }
        params.put(name, value);
        return self();
    }

    public K params(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            param(entry.getKey(), entry.getValue());
        }
        return self();
    }

    public K header(String name, String value) {
        if (headers == null) {
            // Headers keep no order.
            headers = new HashMap<String, String>();
        }
        headers.put(name, value);
        return self();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Called on the main thread with the response; subclasses override it.
     */
    public void callback(String url, T object, AjaxStatus status) {
    }

    /**
     * Sends the request in the background.
     */
    public void async() {
        EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        // A null status means nothing has been fetched yet.
        if (status == null) {
            fetch();
            // Posting this re-enters run on the main thread, where status is now set.
            new Handler(Looper.getMainLooper()).post(this);
        } else {
            callback(url, result, status);
        }
    }

    private void fetch() {
        HttpURLConnection connection = null;
        try {
            // Only an HttpEntity under "%entity" counts. With one, every other param is dropped,
            // because query stays empty.
            HttpEntity entity = params != null && params.get("%entity") instanceof HttpEntity
                    ? (HttpEntity) params.get("%entity") : null;
            String query = entity == null ? encodeParams() : "";
            // GET and DELETE carry their params in the URL instead of a body.
            boolean hasBody = method == METHOD_POST || method == METHOD_PUT;
            String target = url;
            if (!hasBody && query.length() > 0) {
                target = url + (url.contains("?") ? "&" : "?") + query;
            }
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method == METHOD_POST ? "POST" : method == METHOD_PUT ? "PUT"
                    : method == METHOD_DELETE ? "DELETE" : "GET");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (hasBody) {
                connection.setDoOutput(true);
                if (entity == null) {
                    // This type is set only for encoded params; with an entity, no Content-Type is
                    // set here.
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + encoding);
                }
                OutputStream out = connection.getOutputStream();
                if (entity != null) {
                    entity.writeTo(out);
                } else {
                    // A POST or PUT without params writes an empty body.
                    out.write(query.getBytes(encoding));
                }
                out.close();
            }
            int code = connection.getResponseCode();
            // For codes of 400 and above the error stream is read; if it is null, the data is
            // empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] data = in != null ? readAll(in) : new byte[0];
            // Status is set only after the whole body is read. An IOException during the read
            // leaves it to the catch below.
            status = new AjaxStatus().code(code).message(connection.getResponseMessage());
            // An IOException from decoding in transform reaches the catch, which replaces the
            // status just set with NETWORK_ERROR.
            result = transform(data);
        } catch (IOException e) {
            // result stays null here, and the message may be null.
            status = new AjaxStatus().code(AjaxStatus.NETWORK_ERROR).message(e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String encodeParams() throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are left out entirely rather than sent as empty.
                if (entry.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder turns spaces into '+'. For example, {q: "a b", n: null, p: 1} encodes
                // to "q=a+b&p=1".
                sb.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
                        .append(URLEncoder.encode(entry.getValue().toString(), encoding));
            }
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        // The stream is closed here after a full read; an exception thrown by read skips this
        // close.
        in.close();
        return bos.toByteArray();
    }

    /**
     * String gives the text in the request's encoding; JSONObject parses it (null when it is no
     * JSON object); any other type gives null.
     */
    @SuppressWarnings("unchecked")
    private T transform(byte[] data) throws IOException {
        // Empty data decodes to "", which the JSONObject branch turns into null.
        String text = new String(data, encoding);
        if (type == String.class) {
            return (T) text;
        }
        if (type == JSONObject.class) {
            try {
                return (T) new JSONObject(text);
            } catch (Exception e) {
                return null;
            }
        }
        // Any other type gives null even when data arrived.
        return null;
    }
}
