/*
 * Variant of AFlatHttpsRequest for heartbeat calls. It always writes the JSON body unencoded and
 * logs the response status before reading the body. On HTTP 200 it returns the body text without
 * touching SqlRequestQueue. Any other status throws an exception whose message carries the status
 * code and text. Its close() disconnects and clears only the general connection field and the URL.
 */
package com.pridalio.android.analytics.common.network;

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

import javax.net.ssl.HttpsURLConnection;

public class HeartBeatRequest extends AFlatHttpsRequest {

    private static final String TAG = HeartBeatRequest.class.getSimpleName();

    public HeartBeatRequest(RequestData requestData, String url) {
        // Passing false turns off URL encoding, so request() writes the JSON as-is.
        super(requestData, url, false);
    }

    @Override
    public void close() {
        if (mConnection != null) {
            mConnection.disconnect();
        }
        mConnection = null;
        mUrl = null;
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
                mConnection = (HttpURLConnection) url.openConnection();
            }

            mConnection.setConnectTimeout(10000);   // 10000
            mConnection.setReadTimeout(10000);      // 10000
            mConnection.setRequestMethod("POST");
            mConnection.setRequestProperty("Content-Type", "application/json");
            mConnection.setRequestProperty("Accept", "application/json");
            mConnection.setDoInput(true);
            mConnection.setDoOutput(true);
            mConnection.connect();

            OutputStream os = mConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

            if (mUseUrlEncoding) {
                writer.write(StringUtil.urlEncode(mRequestData.getJsonData()));      // URL Encoding 적용
            } else {
                writer.write(mRequestData.getJsonData());      // Url Encoding 적용안함
            }

            writer.flush();
            writer.close();
            os.close();

            Tracer.debug(TAG, String.format("heartbeat client request (%d)\n", mRequestData.getId()) + JsonUtils.getPrettyJson(mRequestData.getJsonData()));
            // Asking for the response code here waits for the server's status line before the body
            // is read below.
            Tracer.debug(TAG, String.format("heartbeat server response (%d) - %d %s %s", mRequestData.getId(), mConnection.getResponseCode(), mConnection.getResponseMessage(), mUrl));

            // Unlike the parent's request(), a 200 here does not delete anything from
            // SqlRequestQueue.
            if (mConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(mConnection.getInputStream()));

                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line + "\n");
                }

                bufferedReader.close();
            } else {
                // The message holds the status code and text, for example
                // "HeartbeatRequestException 503 Service Unavailable", and the catch below logs
                // and rethrows it.
                throw new Exception("HeartbeatRequestException " + mConnection.getResponseCode() + " " + mConnection.getResponseMessage());
            }
        } catch (Exception ex) {
            Tracer.error(TAG, ex.getMessage());

            throw ex;
        } finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }

        return stringBuilder.toString();
    }
}
