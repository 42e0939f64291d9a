/*
 * Fetches the logging settings from a server on a background thread, applies them as enable flags
 * and stores them in settings.data under the data directory. When the fetch or the JSON parse
 * fails, it falls back to that file, or to built-in defaults when the file is missing. When
 * network insights is enabled, each listed URL is probed for latency and status code, and one
 * event per URL is sent through the transport and the log sender. The flags, urlQueue and the two
 * counters are state shared by the fetch, load, save and probe paths. serverAddress, urlQueue and
 * fetchRequested must be set before start(), because run() checks them on its first pass.
 */
package com.pridalio.android.logncrash.internal;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * NetworkInsight를 위한 리스트들과 설정 정보에 대한 결과값들을 확인한다.
 * 사용 - Settings 가져오기, 저장 / 로드
 * 		- UrlQueue 가져오기, 저장 / 로드
 */
public final class NetworkInsightsChecker extends Thread {
	/**
	 * Settings 값 가져오기
	 */
	private String settingsJson;
    /**
     * 설정 값의 log.enable 값으로  로그 활성화/비활성화
     */
    public boolean logEnabled;
    /**
     * 설정 값의 session.enable 값으로  로그 활성화/비활성화
     */
    public boolean sessionEnabled;
    /**
     * 설정 값의 crash.enable 값으로  로그 활성화/비활성화
     */
    public boolean crashEnabled;
    /**
     * 설정 값의 NetworkInsights 값으로  로그 활성화/비활성화
     */
    public boolean networkInsightsEnabled;
    public boolean reservedStatus;
    public boolean reservedOption;
    /**
     * Thread의 실행/종료 상태
     */
    public boolean running = true;
    /**
     * Set to the queue size when probing starts; run() ends the thread once completedCount reaches
     * this value.
     */
    public int urlCount;
    /**
     * Incremented once per probed URL, and once more when that URL's iteration throws outside the
     * inner Nelo2Exception catch.
     */
    public int completedCount;
    /**
     * Thread 실행시 settings fetch 요청
     */
    public boolean fetchRequested;
    /**
     * Used as the complete settings URL in fetchSettings, so it must already carry the scheme and
     * path, as built by buildSettingsUrl.
     */
    public String serverAddress;
    /**
     * Settings이 Fetch되었는지 여부 (초기화)
     */
    public boolean settingsLoaded;

    /**
     * Must be assigned before settings are loaded, fetched or saved, since those paths call offer,
     * size and get on it without a null check.
     */
    LinkedList urlQueue = null;

    /**
     * Both connection fields are reassigned on every fetchUrl call and disconnected in its finally
     * blocks; they hold no state between calls.
     */
    private HttpsURLConnection httpsConnection = null;
    private HttpURLConnection httpConnection = null;

    /**
     * 파일로부터 문자열을 읽어서 반환한다.
     *
     * @param aFile 읽을 파일의 레퍼런스.
     * @return 문자열 형태의 파일 내용(content).
     */
    private static String readFile(final File aFile) {
        // A missing or null file yields the empty string, which makes new JSONObject throw in
        // loadSettings and so triggers its default-value catch.
        String ret = "";
        final FileInputStream input;

        if (aFile != null && aFile.exists()) {
            try {
                input = new FileInputStream(aFile);

                // The buffer is sized from the file length, so the cast limits this to files under
                // 2 GB, and one read call fills it.
                byte[] data = new byte[(int) aFile.length()];
                input.read(data);

                input.close();

                ret = new String(data);
                data = null;
            } catch (final Exception e) {
                e.printStackTrace();
            } // try-catch
        } // if

        return ret;
    }

    /**
     * The parameter holds a base address, not a key; the key segment comes from
     * LogncrashCore.getAppKey().
     */
    public static String buildSettingsUrl(String appKey) {
        String url;
        // Only this one fixed base address gets the extra settings path segment; every other base
        // uses the shorter v2 key path.
        if (appKey.equals("http://203.0.113.10:10092")) {
            url = appKey + "/v2/settings/" +LogncrashCore.getAppKey()+"/logsconf";
        } else {
            url = appKey + "/v2/" +LogncrashCore.getAppKey()+"/logsconf";
        }
        return url;
    }

    /**
     * requestType 0 returns the response body; any other value returns only the HTTP status code
     * as text. A URL containing neither scheme, a malformed URL or an IOException leaves the
     * result as the empty string, because the result is only assigned after a full read.
     */
    private String fetchUrl(String aUrl, int requestType) {
        String responseConvert = "";

        try {
            if (aUrl.contains("http://")) {
                URL url = new URL(aUrl);
                httpConnection = (HttpURLConnection)url.openConnection();
                if (httpConnection != null) {
                    try {

                    httpConnection.setRequestMethod("GET");
                    httpConnection.setConnectTimeout(5000);
                    httpConnection.setReadTimeout(5000);

                    httpConnection.connect();

                    // Calling getResponseCode forces the request to complete before the body is
                    // read.
                    httpConnection.getResponseCode();

                if(requestType == 0) {
                            InputStream in = httpConnection.getInputStream();
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int length;
                            try {
                            while ((length = in.read(buffer, 0, buffer.length)) != -1) {
                                bos.write(buffer, 0, length);
                                }
                            } finally {
                                in.close();
                            }
                                byte[] dataConvert = bos.toByteArray();
                                responseConvert = new String(dataConvert);
                            } else {
                                // Probes only need the status, so the body is not read. For
                                // example, a reachable URL returns the string 200.
                                responseConvert = String.valueOf(httpConnection.getResponseCode());
                            }

                    } finally {
                    httpConnection.disconnect();
                    }
                    } else {
                        Log.e("LOGNCRASH", "[initPerformance] httpURLConnection failed");
                    }
            } else if (aUrl.contains("https://")) {
                URL url = new URL(aUrl);
                httpsConnection = (HttpsURLConnection)url.openConnection();
                try {
                httpsConnection.setRequestMethod("GET");
                httpsConnection.setConnectTimeout(5000);
                httpsConnection.setReadTimeout(5000);

                httpsConnection.connect();

                httpsConnection.getResponseCode();

            if(requestType == 0) {
                        InputStream in = httpsConnection.getInputStream();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int length;
                        try {
                        while ((length = in.read(buffer, 0, buffer.length)) != -1) {
                            bos.write(buffer, 0, length);
                            }
                        } finally {
                            in.close();
                        }
                    byte[] dataConvert = bos.toByteArray();
                    responseConvert = new String(dataConvert);
                    } else {
                        responseConvert = Integer.toString(httpsConnection.getResponseCode());
                    }

                } finally {
                httpsConnection.disconnect();
                }
            }

        } catch (MalformedURLException e) {
            Log.e("LOGNCRASH", "[initPerformance] MalformedURLException occur : " + e.getMessage());
        } catch (IOException e) {
            Log.e("LOGNCRASH", "[initPerformance] IOException occur : " + e.getMessage());
        }
        return responseConvert;
    }

    /**
     * 관리되는 설정 (logStatus/sessionStatus/crashStatus/networkInsightsStatus/urls) 정보를 settings.data 파일에 저장
     * settings.data 파일을 지우고 다시 만들어 기록한다.
     *
     * */
    private void saveSettings() {
        // The file is created first when it does not exist yet, then rewritten.
        try {
            // The key names written here must match the ones loadSettings reads, including the
            // mixed-case networkInSightsStatus.
            final String fileNameConvert = LogncrashCore.getDataDirectory() + File.separator + "settings.data";
            final File fileConvert = new File(fileNameConvert);
            // The file is deleted and recreated because writeFile only writes to a file that
            // already exists; if recreation fails, nothing is written.
            if (fileConvert.exists() || fileConvert.createNewFile()) {
                fileConvert.delete();

                if (!fileConvert.exists()) {
                    fileConvert.createNewFile();
                    if (fileConvert.exists()) {
                        final  JSONObject jsonObject = new JSONObject();
                        jsonObject.put("logStatus", this.logEnabled);
                        jsonObject.put("sessionStatus", this.sessionEnabled);
                        jsonObject.put("crashStatus", this.crashEnabled);
                        jsonObject.put("networkInSightsStatus", this.networkInsightsEnabled);
                        try {
                            final JSONArray ja = new JSONArray();
                            // urlQueue is read by index and not drained, so the URLs queued by
                            // fetchSettings are the ones persisted.
                            for (int i = 0; i < urlQueue.size(); i ++) {
                                ja.put(urlQueue.get(i));
                            }
                            jsonObject.put("urls", ja);
                        } catch (Exception e){
                            Log.e("LOGNCRASH", "[setDefaultSetting] JSONArray failed : " + e.toString()
                                    + " / message : " + e.getMessage());
                        }
                        this.writeFile(fileConvert, jsonObject.toString().getBytes());
                    }
                }
            }
        } catch (final Exception e) {
            Log.e("LOGNCRASH", "[saveSettingsAPI] : " + e.toString());
        }
    }

    /** 바이트 배열 데이터를 파일에 기록한다.
     * @param aFile 쓰여질 파일의 레퍼런스.
     * @param someData 쓰일 데이터.
     * @return 파일과 데이터가 유효해서 기록을 시도했는지 여부.
     */
    private static boolean writeFile(final File aFile, final byte[] someData) {
        boolean ret = false;
        final FileOutputStream output;

        if (aFile != null && aFile.exists()) {
            if (someData != null) {
                try {
                    output = new FileOutputStream(aFile);

                    try {
                        output.write(someData);
                        output.flush();
                        output.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                } catch (final FileNotFoundException e) {
                    e.printStackTrace();
                }

                ret = true;
            } // if
        } // if

        return ret;
    }

    /**
     * A missing key or bad JSON in the stored file throws into the outer catch, which applies the
     * same defaults as a missing file but does not rewrite the file.
     */
    private void loadSettings() {
        try {
            final String fileNameConvert = LogncrashCore.getDataDirectory() + File.separator + "settings.data";
            final File fileConvert = new File(fileNameConvert);
            if (fileConvert.exists()) {
                    final String settingsJson = readFile(fileConvert);
                    final JSONObject jsonObject = new JSONObject(settingsJson);
                    this.logEnabled = jsonObject.getBoolean("logStatus");
                    this.sessionEnabled = jsonObject.getBoolean("sessionStatus");
                    this.crashEnabled = jsonObject.getBoolean("crashStatus");
                    this.networkInsightsEnabled = jsonObject.getBoolean("networkInSightsStatus");
                    this.settingsLoaded = true;
                    JSONArray urlArray = null;
                    try {
                        // The stored array is read back as text and reparsed, so an absent or
                        // malformed urls entry becomes an empty list.
                        urlArray = new JSONArray(jsonObject.getString("urls"));
                    } catch (Exception e) {
                        urlArray = new JSONArray();
                    }
                    // Stored URLs are queued and probed only when the stored network-insights flag
                    // is true.
                    if (this.networkInsightsEnabled) {
                        for (int i = 0; i < urlArray.length(); i ++) {
                            this.urlQueue.offer(urlArray.getString(i));
                        }
                        sendNetworkInsightsLogs();
                    }
            } else {
                // On first run the defaults are log, session and crash on and network insights
                // off; they are written out so the next load finds the file.
                final JSONObject jsonObject = new JSONObject();
                this.logEnabled = true;
                this.sessionEnabled = true;
                this.crashEnabled = true;
                this.networkInsightsEnabled = false;
                this.settingsLoaded = true;
                try {
                    jsonObject.put("logStatus", this.logEnabled);
                    jsonObject.put("sessionStatus", this.sessionEnabled);
                    jsonObject.put("crashStatus", this.crashEnabled);
                    jsonObject.put("networkInSightsStatus", this.networkInsightsEnabled);
                    try {
                        jsonObject.put("urls", new JSONArray());
                    } catch (Exception e){
                        Log.e("LOGNCRASH", "[setDefaultSetting] JSONArray failed : " + e.toString()
                                + " / message : " + e.getMessage());
                    }
                    fileConvert.createNewFile();
                    writeFile(fileConvert, jsonObject.toString().getBytes());
                } catch (Exception e){
                    Log.e("LOGNCRASH", "[setDefaultSetting] JSONObject failed : " + e.toString()
                            + " / message : " + e.getMessage());
                }
            }
        } catch (Exception e) {
            this.logEnabled = true;
            this.sessionEnabled = true;
            this.crashEnabled = true;
            this.networkInsightsEnabled = false;
            this.settingsLoaded = true;
        }
		Log.i("LOGNCRASH", "[setDefaultSetting] Finish");
    }

    /**
     * <b>Settings</b> 값 가져오기
     *
     * <ul>
     *   <li>서버에서 검색한 설정이 아닌 이전 설정 또는 기본값 사용, 값을 찾을 수 없는 경우</li>
     *   <li>로그 인 여부, 세션 로그 여부, 크래시 사용 여부, 네트워크 인사이트 링크들</li>
     * </ul>
     */
    private synchronized void fetchSettings() {
        // fetchUrl catches its own network errors and returns the empty string, so a failed fetch
        // usually reaches the JSONException path below and not this catch.
        try {
            this.settingsJson = fetchUrl(this.serverAddress, 0);
        } catch (Exception e) {
            loadSettings();
            Log.e("LOGNCRASH", "[ExecutionException] : " + e);
            LogncrashCore.getInstance().checkNeloCanSendLog();
            return;
        }

        JSONObject jsonObject = null;
        try {
            // Each flag is read from result.<section>.enable on its own. A missing log, session or
            // crash flag defaults to true, and a missing network-insights flag defaults to false,
            // so one bad section does not discard the others.
            jsonObject = new JSONObject(this.settingsJson);
            try {
                this.logEnabled = jsonObject.getJSONObject("result").getJSONObject("log").getBoolean("enable");
            } catch (JSONException e) {
                this.logEnabled = true;
                Log.e("LOGNCRASH", "[JSONException logStatus] : " + e);
            }
            try {
                this.sessionEnabled = jsonObject.getJSONObject("result").getJSONObject("session").getBoolean("enable");
            } catch (JSONException e) {
                this.sessionEnabled = true;
                Log.e("LOGNCRASH", "[JSONException sessionStatus] : " + e);
            }
            try {
                this.crashEnabled = jsonObject.getJSONObject("result").getJSONObject("crash").getBoolean("enable");
            } catch (JSONException e) {
                this.crashEnabled = true;
                Log.e("LOGNCRASH", "[JSONException crashStatus] : " + e);
            }
            try {
                this.networkInsightsEnabled = jsonObject.getJSONObject("result").getJSONObject("networkinsights").getBoolean("enable");
            } catch (JSONException e) {
                this.networkInsightsEnabled = false;
                Log.e("LOGNCRASH", "[JSONException networkInSightsStatus] : " + e);
            }
            JSONArray urlArray = null;
            try {
                urlArray = new JSONArray(jsonObject.getJSONObject("result").getJSONObject("networkinsights").getString("urls"));
            } catch (JSONException e) {
                Log.e("LOGNCRASH", "[JSONException JSONArray] : " + e);
                urlArray = new JSONArray();
            }
            // The order matters: flags are set, then URLs are queued and probed, then saveSettings
            // persists the queue, and only then is checkNeloCanSendLog told the settings are
            // ready.
            this.settingsLoaded = true;

            if (this.networkInsightsEnabled) {
                for (int i = 0; i < urlArray.length(); i ++) {
                    this.urlQueue.offer(urlArray.getString(i));
                }
                sendNetworkInsightsLogs();
            }
            saveSettings();
            LogncrashCore.getInstance().checkNeloCanSendLog();
        }catch (JSONException e) {
            Log.e("LOGNCRASH", "[JSONException] : NetworkInsight Json parsing failed");
            loadSettings();

            Log.i("LOGNCRASH", "[Performance URL] : start CheckNeloCanSendLog");
            LogncrashCore.getInstance().checkNeloCanSendLog();
            Log.i("LOGNCRASH", "[Performance URL] : Done.");
        }
    }

    /**
     * Each URL gets a GET whose status becomes the Status field. Latency is wall-clock
     * milliseconds around fetchUrl, for example a start of 1000 and an end of 1250 give 250. The
     * event is built with no error, so no crash dump or logcat is attached.
     */
    private synchronized void sendNetworkInsightsLogs() {
        urlCount = urlQueue.size();
        for (int i = 0; i < urlQueue.size(); i++) {
            try {
                // Send Network Insights Log
                String url = (String) urlQueue.get(i);
                // The count is raised before the probe, so a URL whose fetch fails still counts
                // toward urlCount and run() can stop.
                this.completedCount ++;

                long startTime = System.currentTimeMillis();
                String result = fetchUrl(url, 1);
                long latency = System.currentTimeMillis() - startTime;
                try {
                    String messageContent = "Network Insights log";
                    final LogEvent logEvent = LogncrashCore.getInstance().getTransport().createNeloEvent(IoUtils.valueOrDefault(
                                    messageContent, "Log"), "INFO", System.currentTimeMillis(), null);

                    logEvent.setLogType("NETWORKINSIGHTS");
                    logEvent.putCustomField("NIVersion", "1.1.0");
                    logEvent.putCustomField("Latency", String.valueOf((int) latency));
                    logEvent.putCustomField("Url", url);
                    // A probe that failed inside fetchUrl reports an empty Status rather than
                    // being skipped.
                    logEvent.putCustomField("Status", result);

                    LogncrashCore.getLogSender().sendLog(logEvent);
                } catch (Nelo2Exception e) {
                    Log.e("LOGNCRASH", "[Nelo2Exception] : " + e);
                }
            } catch (Exception e) {
                this.completedCount ++;
                Log.e("LOGNCRASH", "[ExecutionException] : "+ e);
            }
        }

    }

    @Override
    public final void run() {
        while(this.running) {
            if (this.fetchRequested) {
                // The flag is cleared before fetching, so a request made while a fetch is running
                // is kept for the next loop pass.
                this.fetchRequested = false;
                this.fetchSettings();

            }

            // fetchSettings runs synchronously, including all probes, so when it returns
            // completedCount normally equals urlCount and the loop ends.
            if (this.urlCount <= this.completedCount) {
                this.running = false;
            }
        }
    }
}
