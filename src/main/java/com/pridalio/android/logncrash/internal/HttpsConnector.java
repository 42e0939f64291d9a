package com.pridalio.android.logncrash.internal;

import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public final class HttpsConnector implements Connector {
    private boolean enabled = false;
    /**
     * Package-visible so ConnectionCloseTask can compareAndSet it, and once true scheduleClose
     * arms no further timer. Calling close directly does not set it.
     */
    AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Created as a daemon in the constructor, so its thread does not keep the process alive. close
     * cancels it and sets it to null, after which scheduleClose does nothing.
     */
    private Timer timer = null;
    /**
     * The single pending close. scheduleClose cancels the previous task before scheduling a new
     * one, so repeated calls push the close back instead of stacking tasks.
     */
    private TimerTask closeTask = null;
    /**
     * In milliseconds: 1000 * 10 = 10000, so the close runs ten seconds after the last
     * scheduleClose.
     */
    private int closeDelay = 1000 * 10; // 10 second..

    private final String url;
    /**
     * Only one family is used per SDK level: httpClient on FROYO and older, and the two URL
     * connections above it.
     */
    private HttpsURLConnection httpsConnection = null;
    private HttpURLConnection  httpConnection  = null;
    private AndroidHttpClient  httpClient      = null;

    /**
     * Stores the address and creates the daemon timer. No connection is opened until send.
     */
    public HttpsConnector(String addr) {
        url = addr; //주소 입력

        String prefixLogMessage = "[HttpsConnector] ";
        String debugMessage = prefixLogMessage + "host : " + url;

        timer = new Timer(true);
        this.closed.set(false);
    }

    /**
     * Prepares the transport, serializes the event and sends it. A non-200 result becomes a
     * Nelo2Exception that the outer catch logs, so callers never get an exception from this
     * method. isPersist only decides whether that failure is also logged before the throw.
     */
    @Override
    public final void send(LogEvent log, boolean isPersist) {
        // Both are 5000 ms and apply to connecting and to each read.
        int HTTP_SOCKET_TIMEOUT = 5000;
        int HTTP_CONNECT_TIMEOUT = 5000;
        String prefixLogMessage = "[HttpsConnector] ";

        try {
            // On FROYO and older the client is created once and reused by later calls. Newer
            // levels open a new URL connection on every call.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                if (httpClient == null) {
                    // If newInstance fails, httpClient stays null. sendPayload's execute then
                    // throws, is caught there, and the result stays 500.
                    try {
                        httpClient = AndroidHttpClient.newInstance("Android");
                        HttpParams params = httpClient.getParams();

                        HttpConnectionParams.setConnectionTimeout(params, HTTP_CONNECT_TIMEOUT); //http의 connection에 대한 5초 (5000)
                        HttpConnectionParams.setSoTimeout(params, HTTP_SOCKET_TIMEOUT); //http의 socket에 대한 5초 (5000)
                    } catch (Exception e) {
                        Log.e("LOGNCRASH", "[initHttpsClientFactory] Exception occur : " + e.getMessage());
                    }
                }

            } else {
                // openConnection does not contact the server. The request is only set up here as a
                // streamed JSON POST, and it is written and connected in sendPayload.
                try {
                    URL realUrl = new URL(url);

                    if(url.contains("http://")){ //url(주소) 내부에 http:// 가 포함되어 있으면
                        httpConnection = (HttpURLConnection) realUrl.openConnection();

                        httpConnection.setRequestMethod("POST");
                        httpConnection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                        httpConnection.setReadTimeout(HTTP_SOCKET_TIMEOUT);
                        httpConnection.setDoOutput(true);
                        // A chunk length of 0 selects the default chunk size, so the body streams
                        // without a Content-Length header.
                        httpConnection.setChunkedStreamingMode(0);
                        //POST Format json으로 설정
                        httpConnection.setRequestProperty("Accept", "application/json");
                        httpConnection.setRequestProperty("Content-type", "application/json");
                    }else if(url.contains("https://")){ //url(주소) 내부에 https:// 가 포함되어 있으면
                        httpsConnection = (HttpsURLConnection) realUrl.openConnection();

                        httpsConnection.setRequestMethod("POST");
                        httpsConnection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                        httpsConnection.setReadTimeout(HTTP_SOCKET_TIMEOUT);
                        httpsConnection.setDoOutput(true);
                        httpsConnection.setChunkedStreamingMode(0);
                        //POST Format json으로 설정
                        httpsConnection.setRequestProperty("Accept", "application/json");
                        httpsConnection.setRequestProperty("Content-type", "application/json");
                    }
                } catch (MalformedURLException e) {
                    Log.e("LOGNCRASH", "[initHttpsClientFactory] MalformedURLException occur : " + e.getMessage());
                } catch (IOException e) {
                    Log.e("LOGNCRASH", "[initHttpsClientFactory] IOException occur : " + e.getMessage());
                }
            }

            //errorRate 키는 json 변환에서 제외하고 변환 후 다시 넣음
            String errorRateValue = "";
            // errorRate is the retry counter carried in the extras. It is removed so it is not
            // sent in the JSON, then put back so sendPayload can read and raise it.
            if(log.hasKey("errorRate")){
                errorRateValue = log.getExtra("errorRate");
                log.removeExtra("errorRate");
            }

            String jsonData = toJsonString(log);

            // An empty value is treated like a missing key and is not restored.
            if(!errorRateValue.isEmpty()){
                log.putExtra("errorRate", errorRateValue);
            }

            // sendPayload may already have saved the event for retry or dropped it. A dropped
            // event comes back as 200, so no exception follows.
            int resultCode = sendPayload(jsonData, log);

            // Any other code, including the 500 default when nothing was sent, becomes a
            // Nelo2Exception. The catch below logs it, so the throw only jumps to that log line.
            if (resultCode != HttpStatus.SC_OK) {
                if(!isPersist){
                    String debugMessage = prefixLogMessage + "retry sendMessage (" + System.currentTimeMillis() + ") send failed..  Error occur : " + resultCode;
                    Log.e("LOGNCRASH", debugMessage);
                }
                String exceptionMessage = prefixLogMessage + "retry sendMessage Send failed..   throw Nelo2Exception : Error occur : " + resultCode;
                throw new Nelo2Exception(exceptionMessage);
            } else {
                String debugMessage = prefixLogMessage + "sendMessage (" + System.currentTimeMillis() + ") send succeed..";
            }
        } catch (Exception e) {
            Log.e("LOGNCRASH", prefixLogMessage + "sendMessage (" + System.currentTimeMillis() + ") send failed..   Exception : " + e.toString() + " / message : " + e.getMessage());
        }
    }

    // 전송 결과 코드 반환
    private int sendPayload(String payload, LogEvent log) {
        // Starts at 500, so any path that never reads a status, such as an exception or an address
        // with neither scheme, reports failure.
        int resultCode = HttpStatus.SC_INTERNAL_SERVER_ERROR;

        // Old path: a single Apache HttpPost through the shared client. Consuming the entity
        // releases the connection for reuse. Only the status code is returned here; no response
        // check or retry saving happens.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            try {
                HttpPost httpPost = new HttpPost(url);
                httpPost.setEntity(new StringEntity(payload, "UTF-8"));

                httpPost.setHeader("Accept", "application/json");
                httpPost.setHeader("Content-type", "application/json");

                //로그 데이터 송신 시도
                HttpResponse response = httpClient.execute(httpPost);
                response.getEntity().consumeContent();
                resultCode = response.getStatusLine().getStatusCode();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch(IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // Newer path: write the JSON, then read the status. The send counts as received only
            // when the code is 200 and the body holds the expected header prefix. Otherwise the
            // event goes through the errorRate count below.
            OutputStreamWriter osWriter = null;
            BufferedWriter writer = null;
            OutputStream out = null;

            if (url.contains("http://")) {
                String responseData = "";
                try {
                    // Getting the output stream already starts the request, so the later connect()
                    // finds the connection established and does nothing more.
                    out = httpConnection.getOutputStream();
                    osWriter = new OutputStreamWriter(out, "UTF-8");
                    writer = new BufferedWriter(osWriter);
                    writer.write(payload);
                    writer.flush();
                    writer.close();
                    osWriter.close();
                    out.close();

                    httpConnection.connect();
                    // Finishes the request and reads the status line.
                    resultCode = httpConnection.getResponseCode();

                    boolean received = false;
                    if (resultCode == HttpStatus.SC_OK) {
                        InputStream in = httpConnection.getInputStream();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                            bos.write(buffer, 0, len);
                        }
                        byte[] array = bos.toByteArray();

                        // Decodes with the platform default charset.
                        responseData = new String(array);
                        // A 200 whose body lacks this prefix is still treated as not confirmed.
                        received = responseData.contains("{\"header\":{\"isSuccessful\"");
                        Log.i("LOGNCRASH", "response : " + responseData);
                    }

                    //전송 실패시 errorRate 증가 후 로그 저장, 3회 이상이면 버림
                    if(!received){
                        if(!log.hasKey("errorRate")){
                            log.putExtra("errorRate", "0");
                        }else{
                            // A non-numeric value makes parseInt throw NumberFormatException. That
                            // is not an IOException, so it leaves this method and is logged by
                            // send's outer catch.
                            int errorRateNum = Integer.parseInt(log.getExtra("errorRate"));

                            errorRateNum += 1;

                            if(errorRateNum >= 3){
                                return HttpStatus.SC_OK;
                            }else{
                                log.putExtra("errorRate", String.valueOf(errorRateNum));
                            }
                        }

                        // A new LogFileStore is built for each failure and given the current
                        // settings before the event is written.
                        LogFileStore logStore = new LogFileStore(false);
                        logStore.applySettings(LogncrashCore.getSettings());
                        logStore.saveLog(log);
                    }
                } catch (IOException e) {
                    Log.e("LOGNCRASH", "[sendMessageByHttps] IOException occur : " + e.getMessage());
                    // A log that could not be sent is counted and saved for retry like one the
                    // collector did not confirm.
                    if(!saveForRetry(log)){
                        return HttpStatus.SC_OK;
                    }
                } finally {
                    // Releases streams that the try left open when it threw. disconnect drops the
                    // connection, so the next send opens a new one.
                    StreamUtil.closeQuietly(writer);
                    StreamUtil.closeQuietly(out);
                    StreamUtil.closeQuietly(out);
                    httpConnection.disconnect();
                }
            } else if (url.contains("https://")) {
                String responseData = "";

                try {
                    out = httpsConnection.getOutputStream();
                    osWriter = new OutputStreamWriter(out, "UTF-8");
                    writer = new BufferedWriter(osWriter);

                    writer.write(payload);
                    writer.flush();
                    writer.close();
                    osWriter.close();
                    out.close();

                    httpsConnection.connect();
                    resultCode = httpsConnection.getResponseCode();

                    boolean received = false;
                    if (resultCode == HttpStatus.SC_OK) {
                        InputStream in = httpsConnection.getInputStream();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                            bos.write(buffer, 0, len);
                        }
                        byte[] array = bos.toByteArray();

                        responseData = new String(array);
                        Log.i("LOGNCRASH", "response = " + responseData);
                        received = responseData.contains("{\"header\":{\"isSuccessful\"");
                    }

                    //전송 실패시 errorRate 증가 후 로그 저장, 3회 이상이면 버림
                    if(!received){
                        if(!log.hasKey("errorRate")){
                            log.putExtra("errorRate", "0");
                        }else{
                            int errorRateNum = Integer.parseInt(log.getExtra("errorRate"));

                            errorRateNum += 1;

                            if(errorRateNum >= 3){
                                return HttpStatus.SC_OK;
                            }else{
                                log.putExtra("errorRate", String.valueOf(errorRateNum));
                            }
                        }

                        LogFileStore logStore = new LogFileStore(false);
                        logStore.applySettings(LogncrashCore.getSettings());
                        logStore.saveLog(log);
                    }
                } catch (IOException e) {
                    Log.e("LOGNCRASH", "[sendMessageByHttps] IOException occur : " + e.getMessage());
                    // A log that could not be sent is counted and saved for retry like one the
                    // collector did not confirm.
                    if(!saveForRetry(log)){
                        return HttpStatus.SC_OK;
                    }
                } finally {
                    StreamUtil.closeQuietly(writer);
                    StreamUtil.closeQuietly(out);
                    StreamUtil.closeQuietly(out);
                    httpsConnection.disconnect();
                }
            }
        }

        return resultCode;
    }

    /**
     * Counts one more failed send of the log and saves it for retry. Once the count reaches 3 the
     * log is dropped unsaved and false is returned, as on the not-confirmed path.
     */
    private static boolean saveForRetry(LogEvent log) {
        // Trace: an absent key gives 0, "1" gives 2, and "2" gives 3. At 3 it returns false before
        // anything is written, so the event keeps its old count and is not saved.
        int errorRateNum = log.hasKey("errorRate") ? Integer.parseInt(log.getExtra("errorRate")) + 1 : 0;
        if(errorRateNum >= 3){
            return false;
        }
        log.putExtra("errorRate", String.valueOf(errorRateNum));
        LogFileStore logStore = new LogFileStore(false);
        logStore.applySettings(LogncrashCore.getSettings());
        logStore.saveLog(log);
        return true;
    }

    /**
     * Builds a flat JSON object from seven fixed fields plus every extra. An extra with the same
     * name as a fixed field replaces it because extras are put last. If any step throws, the map
     * is cleared and "{}" is returned.
     */
    private static String toJsonString(LogEvent log) {
        HashMap<Object, Object> mapLogInfo = new HashMap<Object, Object>();
        JSONObject jsonLog = null;

        try {
            mapLogInfo.put("projectName", log.getProjectName());
            mapLogInfo.put("projectVersion", log.getProjectVersion());
            // sendTime goes out as a string, not a number.
            mapLogInfo.put("sendTime", String.valueOf(log.getSendTime()));
            mapLogInfo.put("body", log.getBody());
            mapLogInfo.put("host", log.getHost());
            mapLogInfo.put("logSource", log.getLogSource());
            mapLogInfo.put("logType", log.getLogType());

            //확장 정보(key-value)도 json에 포함
            for(Map.Entry entry : (Set<Map.Entry>) log.getExtras().entrySet()){
                mapLogInfo.put(entry.getKey(), entry.getValue());
            }

            jsonLog = new JSONObject(mapLogInfo);
        } catch (Exception e) {
            Log.e("LOGNCRASH", "[thriftEventToJSONString] error occur : " + e.getMessage());
            mapLogInfo.clear();

            jsonLog = new JSONObject(mapLogInfo);
        }
        return jsonLog.toString();
    }

    /**
     * Reports whether a client or connection object has been created, not whether it is open. A
     * disconnected URL connection still counts, so on newer SDK levels this is false before the
     * first send and true after it.
     */
    @Override
    public final synchronized boolean isConnected() {
        boolean connect = false;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            connect = httpClient != null ? true : false;
        } else {
            connect = (httpsConnection != null || httpConnection != null) ? true : false;
        }

        return connect;
    }

    /**
     * On newer SDK levels only httpsConnection is disconnected, and the field keeps its value. On
     * FROYO and older the client is closed and cleared. The timer is cancelled in both cases,
     * which stops any pending task and makes later scheduleClose calls do nothing.
     */
    @Override
    public final synchronized void close() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            if (httpsConnection != null) {
                httpsConnection.disconnect();
            }
        } else if (httpClient != null) {
            httpClient.close();
            httpClient = null;
        }

        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Restarts the countdown: any pending task is cancelled and a new ConnectionCloseTask is
     * scheduled, so the close runs closeDelay after the last call. Once closed is true or the
     * timer is gone, it does nothing.
     */
    @Override
    public final synchronized void scheduleClose() {
        //시간 조금 지연 시킨 후에 close
        try {
            if (!closed.get() && timer != null) {
                String debugMessage = "[HttpsConnector] close (" + System.currentTimeMillis() + ") called close";

                if (this.closeTask != null) {
                    this.closeTask.cancel();
                    this.closeTask = null;
                }

                this.closeTask = new ConnectionCloseTask(this);
                // If schedule throws, the catch below closes the connector at once instead.
                this.timer.schedule(closeTask, closeDelay);
            } else {
                String debugMessage = "[HttpsConnector] close (" + System.currentTimeMillis() + ") called close  : already Closed";
            }
        } catch (Exception e) {
            String prefixLogMessage = "[HttpsConnector] ";
            Log.e("LOGNCRASH", prefixLogMessage + "close occur error : " + e.toString() + " / " + e.getMessage());
            Log.e("LOGNCRASH", prefixLogMessage + "force close transport");
            close();
        }
    }
}
