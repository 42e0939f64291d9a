/*
 * Posts a RequestData's JSON body to a URL, gets the response body as text, and removes the
 * request from SqlRequestQueue when the server answers HTTP 200. A URL with the https scheme gets
 * an HttpsURLConnection with the hostname verifier; any other scheme gets a plain
 * HttpURLConnection. A non-200 response is logged and then thrown as an exception, and the
 * connection is disconnected in a finally block either way. close() disconnects again and clears
 * the connection fields and the URL.
 */
package com.pridalio.android.analytics.common.network;

import android.annotation.SuppressLint;

import com.pridalio.android.analytics.common.SqlRequestQueue;
import com.pridalio.android.analytics.common.interfaces.IRequest;
import com.pridalio.android.analytics.common.utils.JsonUtils;
import com.pridalio.android.analytics.common.utils.StringUtil;
import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.model.RequestData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

@SuppressLint("TrulyRandom")
public class AFlatHttpsRequest implements IRequest {

    private static final String TAG = AFlatHttpsRequest.class.getSimpleName();

    /**
     * Delegates to the platform default verifier, so host checking behaves as it would without a
     * custom verifier.
     */
    static HostnameVerifier hostnameVerifier = new HostnameVerifier() {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    };

    String mUrl;
    RequestData mRequestData;
    HttpsURLConnection mHttpsUrlConnection;
    /**
     * Refers to the same object as mHttpsUrlConnection for https URLs, otherwise to the plain
     * connection.
     */
    HttpURLConnection mConnection;

    // URL Encoding 사용 여부
    boolean mUseUrlEncoding;

    public AFlatHttpsRequest(RequestData requestData, String url) {
        mRequestData = requestData;
        mUrl = url;
        // Callers that need the raw JSON body use the three-argument constructor with false.
        mUseUrlEncoding = true;     // 기본적으로 URL Encoding을 사용
    }

    public AFlatHttpsRequest(RequestData requestData, String url, boolean useUrlEncoding) {
        mRequestData = requestData;
        mUrl = url;
        mUseUrlEncoding = useUrlEncoding;
    }

    @Override
    public String request() throws Exception {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            URL url = new URL(mUrl);

            if (url.getProtocol().equals("https")) {
                mHttpsUrlConnection = (HttpsURLConnection)url.openConnection();
                mHttpsUrlConnection.setHostnameVerifier(hostnameVerifier);
                mConnection = mHttpsUrlConnection;
            } else {
                mConnection = (HttpURLConnection)url.openConnection();
            }

            // Connecting and reading each time out after 10000 ms, which is 10 seconds.
            mConnection.setConnectTimeout(10000);
            mConnection.setReadTimeout(10000);
            mConnection.setRequestMethod("POST");
            mConnection.setRequestProperty("Content-Type", "application/json");
            mConnection.setRequestProperty("Accept", "application/json");
            mConnection.setDoInput(true);
            mConnection.setDoOutput(true);
            // The connection is opened before the body stream is taken. The headers above must
            // therefore be set before this point.
            mConnection.connect();

            OutputStream os = mConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

            // With encoding on, the JSON is URL-encoded first. For example, a space in a value is
            // sent encoded rather than as raw JSON text.
            if (mUseUrlEncoding) {
                writer.write(StringUtil.urlEncode(mRequestData.getJsonData()));      // URL Encoding 적용
            } else {
                writer.write(mRequestData.getJsonData());                      // URL Encoding 적용하지 않음
            }

            writer.flush();
            writer.close();
            os.close();

            // The queue entry is deleted only on HTTP 200. For any other status the stored request
            // stays in SqlRequestQueue.
            if (mConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                // 응답 본문을 줄 단위로 읽음
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(mConnection.getInputStream()));

                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Every line gets a trailing newline. A two-line body "a" and "b" comes back
                    // as "a\nb\n", ending in a newline even if the server's body did not.
                    stringBuilder.append(line + "\n");
                }

                bufferedReader.close();

                if (mRequestData != null) {
                    SqlRequestQueue.getInstance().deleteRequest(mRequestData);
                }
            }

            Tracer.debug(TAG, String.format("client request (%d)\n", mRequestData.getId()) + JsonUtils.getPrettyJson(mRequestData.getJsonData()));
            Tracer.debug(TAG, String.format("server response (%d) : ", mRequestData.getId()) + mConnection.getResponseCode() + " " +  mConnection.getResponseMessage() + "  " + mUrl + "\n");

            // A message-less exception is thrown so that the catch below logs and rethrows, and
            // the caller sees the failure.
            if (mConnection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                throw new Exception();
            }
        } catch (Exception ex) {
            Tracer.error(TAG, ex.getMessage());

            throw ex;
        } finally {
            // Runs on success, on a non-200 status and on any thrown exception, so the connection
            // is released on every path.
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public void close() {
        if (mConnection != null) {
            mConnection.disconnect();
        }

        if (mHttpsUrlConnection != null) {
            mHttpsUrlConnection.disconnect();
        }

        mConnection = null;
        mHttpsUrlConnection = null;
        mUrl = null;
    }
}
