package com.pridalio.android.logncrash.internal;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * NELO2로 전송될 수 있는 Log 데이터를 수집
 * 사용 - Logcat Log 정보 수집 및 해당 Log 정보를 분류하여 Event 객체를 변환
 * 		- Timed 캐시 정보 관리, 버전 정보 확인
 * 		- Log 정보 전송 및 전송 방식의 처리
 */
public final class NeloTransport {
    /**
     * Nelo 2 와 연동되는 객체들을 생성/소멸시키는 공장 객체
     */
    private Nelo2ConnectorFactory connectorFactory = null;
    /**
     * Nelo 2 Transport 설정 객체
     */
    TransportConfig config = new TransportConfig();
    /**
     * Nelo2 기본 포트번호
     */
    private int defaultPort = 10006;
    /**
     * Nelo2 전송 시 적용되는 Timeout 시간 (단위 ms)
     */
    private int timeoutMillis = 10000;
    /**
     * 디버그 Log 출력 여부
     */
    private boolean debugLogging = false;

    private final TimedCache cache;

    /**
     * These flags only matter for crash events: each attaches one logcat buffer when an error is
     * passed to createNeloEvent.
     */
    boolean includeMainLog = false;
    boolean includeRadioLog = false;
    boolean includeEventsLog = false;

    boolean rooted = false;
    /**
     * These values are sent as "Unknown" until they are assigned.
     */
    String carrier = "Unknown";
    String countryCode = "Unknown";
    String locale = "Unknown";

    /**
     * NELO2 연동 처리를 위한 기본 설정 객체
     *
     * @param context 실행 중인 애플리케이션의 컨텍스트
     * @param projectName 프로젝트 명(필수 전달)
     * @param projectVersion 프로젝트 버전
     * @param serverAddress 서버 주소
     * @param serverPort 서버 포트 번호
     * @param userId  유저 ID
     * @param sessionId 세션 ID
     * @param debug 디버그 로그 활성화 여부
     * @throws Nelo2Exception 프로젝트 버전 문자열이 올바르지 않은 경우
     */
    public NeloTransport(final Context context, final String projectName, final String projectVersion, final String serverAddress,
                         final int serverPort, final String userId, final String sessionId, final boolean debug)
            throws Nelo2Exception {

        // The version is checked before any field is set, so an invalid version throws before a
        // connector factory exists.
        validateVersion(projectVersion);

        debugLogging = debug;

        logDebug("[Transport] start create");

        this.config.projectName = projectName;
        this.config.projectVersion = projectVersion;
        this.config.serverAddress = serverAddress;
        this.config.serverPort = serverPort;
        this.config.userId = userId;
        this.config.sessionId = sessionId;
        this.config.context = context;

        this.cache = new TimedCache(10000L, 500L);

        initConnectorFactory(serverAddress, serverPort, debug);
        logDebug("[Transport] initConnectorFactory finish");
    }

    /**
     * Fetch logcat log data to String from Logcat Services
     *
     * @param format Type of Logcat Services
     * @return Fetching logcat log data
     */
    private String fetchLogcat(String format) {
        // Returns "-" when the task is interrupted, fails, or yields no log.
        String logcat = "-";

        try {
            LogcatTask logcatTask = new LogcatTask(this);
            String log = (String) logcatTask.execute(new String[]{format}).get();
            logcat = IoUtils.valueOrDefault(log, "-");
        } catch (InterruptedException e) {
            Log.w("LOGNCRASH", "[getLogcatInfo] InterruptedException occur : " + e);
        } catch (ExecutionException e) {
            Log.w("LOGNCRASH", "[getLogcatInfo] ExecutionException occur : " + e);
        }

        return logcat;
    }

    /**
     * Thrift 연결 팩토리 생성 (이미 생성되어 있으면 그대로 사용)
     */
    private void initConnectorFactory(String serverAddress, int serverPort, boolean debug) {
        // The lock makes concurrent callers build a single factory. Later calls keep the first
        // factory, whatever arguments they pass.
        synchronized (this) {
            if (this.connectorFactory != null) {
                logDebug("[Transport] initConnectorFactory : connectorFactory is not null");
                return;
            }

            int uPort = defaultPort;

            String ip = "127.0.0.1";
            if (serverAddress != null && serverAddress.length() > 0) {
                ip = serverAddress;
            }

            if (serverPort > 0) {
                uPort = serverPort;
            }
            Charset charset = Charset.forName("UTF-8");
            this.connectorFactory = new Nelo2ConnectorFactory(ip, uPort, charset, this.timeoutMillis, "thrift");
            this.connectorFactory.debug = debug;
            logDebug("[Transport] initConnectorFactory : ThriftConnectorFactory created");
        }
    }

    /**
     * The first character must be a digit; the rest may only be digits or dots. "1.2.3" passes and
     * "v1" fails. "1..2." also passes, since only character classes are checked.
     */
    private static void validateVersion(String version) throws Nelo2Exception {
        if (TextUtils.isEmpty(version)) {
            throw new Nelo2Exception("Version string is invalid.");
        }

        if (!IoUtils.isDigit(version.charAt(0))) {
            throw new Nelo2Exception("Version string is invalid.");
        }

        for (int i = 1; i < version.length(); i++) {
            char c = version.charAt(i);
            if (c != '.' && !IoUtils.isDigit(c)) {
                throw new Nelo2Exception("Version string is invalid.");
            }
        }
    }

    private void logDebug(final String message) {
        if (debugLogging) {
            Log.d("LOGNCRASH", message);
        }
    }

    /**
     * Log 정도를 토대로 NELO 2로 전송되는 이벤트 객체 생성
     *
     * @param body Log 본문
     * @param logLevel Log 레벨
     * @param time Log 이벤트 발생 시간
     * @param error Throw 에러 (없을 경우 error에 따른 별도의 처리를 하지 않고 Event 를 생성)
     * @return 생성된 이벤트 객체
     * @throws Nelo2Exception Log 이벤트를 생성하지 못할 경우 발생
     */
    public final LogEvent createNeloEvent(String body, String logLevel, long time, Throwable error)
            throws Nelo2Exception {

        // Events need the context for host and network lookups, so creation fails without it.
        if (config == null || config.context == null) {
            Log.e("LOGNCRASH", "[Transport] getThriftNeloEvent : Nelo Handle / Context is null");
            throw new Nelo2Exception("[Init Error]", " Nelo Handle / Context is null");
        }

        final LogEvent event = new LogEvent();
        {
            event.setProjectName(config.projectName);
            event.setProjectVersion(config.projectVersion);
            event.setLogType(getLogType());
            event.setLogSource(getLogSource());
            event.putField("logVersion", "v2");
            event.putField("SymMethod", "proguard");
            event.putField("CrashStyle", "android-java");

            // The host name is only looked up when the cache misses, and the result is stored
            // back.
            String host = (String) this.cache.get("host");
            if (host == null) {
                Log.e("LOGNCRASH", "[getNeloEvent] Cache is null");
                host = NetworkUtil2.getHostName(config.context);
                this.cache.put("host", host);
            }
            event.setHost(host);
            event.setBody(body);
            event.setLogTime(time);
            event.putField("logLevel", logLevel);
            event.putField("UserID", config.userId);
            event.putField("SessionID", config.sessionId);
            event.putField("Platform", "Android " + Build.VERSION.RELEASE);
            event.putField("SdkVersion", "android-sdk-2.4.2");
            event.putField("DeviceModel", Build.MODEL);
            event.putField("NetworkType", NetworkUtil2.getNetworkType(config.context));
            event.putField("Rooted", rooted ? "Rooted" : "Not Rooted");
            event.putField("Carrier", carrier);
            event.putField("CountryCode", countryCode);
            event.putField("Locale", locale);

            if (error != null) {
                String dump = null;

                try {
                    byte[] data = IoUtils.buildCrashDump(this.config, error);
                    // The dump is Base64 without line breaks. If the encoding fails, DmpData is
                    // put as null.
                    dump = new String(Base64.encode(data, Base64.NO_WRAP), "UTF-8");
                } catch (final UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                event.putField("DmpData", dump);
                // Any event carrying an error gets log source "CrashDump" instead of the
                // configured source.
                event.setLogSource("CrashDump");

                if (includeMainLog) {
                    String logcat = fetchLogcat("main");
                    event.putField("LogcatMain", logcat);
                }

                if (includeRadioLog) {
                    String logcat = fetchLogcat("radio");
                    event.putField("LogcatRadio", logcat);
                }

                if (includeEventsLog) {
                    String logcat = fetchLogcat("events");
                    event.putField("LogcatEvents", logcat);
                }
            }

            // Custom fields are added last, and each value is cast to String.
            if (null != config.customFields) {
                for (String key : (Set<String>) config.customFields.keySet()) {
                    event.putCustomField(key, (String) config.customFields.get(key));
                }
            }
        }

        return event;
    }

    public final String getLogSource() {
        return TextUtils.isEmpty(config.logSource) ? "logncrash-logSource" : config.logSource;
    }

    /**
     * 생성된 Log 이벤트 객체를 NELO로 전송
     * 네트워크 연결, 서버 설정 확인 처리 후 이벤트 전송 요청
     *
     * @param logEvent 생성된 Log Event 정보 객체
     * @param retry 실패 시 1회 재시도 여부 (1번만 재시도 가능)
     */
    public final void sendNeloEvent(LogEvent logEvent, boolean retry) {
        // With retry true, any Nelo2Exception triggers exactly one more call with retry false, so
        // at most two attempts are made. Validation failures such as a missing deviceId are
        // retried too.
        Connector connector = null;
        try {
            // Check Log Data Parameter
            if (logEvent == null) {
                Log.e("LOGNCRASH", "[Transport] sendNeloEvent : logData is null");
                throw new Nelo2Exception("Log Information is null.");
            }

            // Check ConnectorFactory
            if (connectorFactory == null) {
                Log.w("LOGNCRASH", "[Transport] sendNeloEvent : connectorFactory is null");
                initConnectorFactory(this.config.serverAddress, this.config.serverPort, debugLogging);
            }

            if (connectorFactory == null) {
                Log.e("LOGNCRASH", "[Transport] sendNeloEvent : connectorFactory create failed");
                throw new Nelo2Exception("connectorFactory is null");
            }

            // Check Project Name/Version for NELO
            if (this.config.projectName == null || this.config.projectVersion == null) {
                Log.e("LOGNCRASH", "[Transport] sendNeloEvent : required field is missing " + "> projectName : "
                        + this.config.projectName + " / projectVersion : " + this.config.projectVersion);
                throw new Nelo2Exception("Project Information is null");
            }

            // Check Device ID for NELO
            if (this.config.deviceId == null) {
                Log.e("LOGNCRASH", "[Transport] sendNeloEvent : required field is missing > deviceID : "
                        + this.config.deviceId);
                throw new Nelo2Exception("deviceID Information is null");
            }

            // Check Network State for Data Send to Server
            logDebug("[Transport] check network and nelo send mode");
            // When sending isn't allowed, the event goes to a log file unless the mode is
            // ONLY_WIFI_WITHOUT_FILE_SAVE. Either way nothing is sent now.
            if (!NetworkUtil2.canSend(config.context, LogncrashCore.getSendMode())) {
                if (LogncrashCore.getSendMode() != SendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {
                    LogFileStore logFileStore = new LogFileStore(debugLogging);
                    String path = LogncrashCore.getLogFileDirectory();
                    logFileStore.setDirectory(path);
                    logFileStore.save(logEvent);
                }
                return;
            }

            //  Send Log log to Server with Connector
            connector = connectorFactory.createConnector();
            // A null connector skips the send without an error.
            if (connector != null) {
                // Project name, version and DeviceID are stamped right before sending. They
                // overwrite what the event already carried.
                logEvent.setProjectName(this.config.projectName);
                logEvent.setProjectVersion(this.config.projectVersion);
                logEvent.putRequiredField("DeviceID", this.config.deviceId);

                connector.send(logEvent, retry);

                logDebug("[Transport] sending log data " + " [server : " + this.config.serverAddress + " / port : "
                        + this.config.serverPort + "] :  \n" + logEvent);
            }
        } catch (Nelo2Exception ne2) {
            if (retry) {
                logDebug("[NELO2] sendNeloEvent Retry (" + System.currentTimeMillis()
                        + ") : Error Occur Retry to Send log..   \n" + ne2.getMessage());
                sendNeloEvent(logEvent, false);
            } else {
                Log.e("LOGNCRASH", "[NELO2] sendNeloEvent (" + System.currentTimeMillis()
                        + ") : Retry Error..   \n" + ne2.getMessage());
            }
        } catch (Exception e) {
            Log.e("LOGNCRASH", "[NELO2] (" + System.currentTimeMillis() + ") : error occurred.." + e.toString()
                    + " / message : " + e.getMessage());
        } finally {
            // The connector is closed even when the retry path ran; the retried call closes its
            // own connector.
            if (connector != null) {
                connector.close();
            }
        }
    }

    /**
     * NELO 서버로 Crash Report 데이터 전송
     *
     * @param crashType Crash Report 레벨 설정
     * @param timestamp 사용되지 않음
     * @param logName  사용되지 않음
     * @param info Crash Report 메시지 본문
     * @param session 세션 정보
     * @param error Throw 에러
     * @return Crash Report 성공 여부
     * @throws Nelo2Exception Nelo2 전송 설정값이 없거나 이벤트 생성 오류 시 발생
     */
    public final boolean sendCrashReport(CrashType crashType, String timestamp, String logName, String info, String session, Throwable error) throws Nelo2Exception {

        // These checks run before the event is built, so invalid configuration throws without
        // creating or sending anything.
        if(TextUtils.isEmpty(config.serverAddress)){
            throw new Nelo2Exception("Report Server address is invalid");
        }
        if(config.serverPort<=0){
            throw new Nelo2Exception("Report Server port is invalid");
        }
        if(TextUtils.isEmpty(config.projectName)){
            throw new Nelo2Exception("Application id is invalid");
        }
        if(config.timeout<0){
            throw new Nelo2Exception("Timeout is negative");
        }

        logDebug("[Transport] sendCrashReport start");

        String body = IoUtils.valueOrDefault(info, "CrashLog");
        // timestamp and logName are not used; the event time is the current time.
        LogEvent event = createNeloEvent(body, crashType.name(), System.currentTimeMillis(), error);

        // A non-null session replaces the SessionID taken from the configuration.
        if(session != null){
            event.putField("SessionID", IoUtils.valueOrDefault(session, "-"));
        }
        // This overrides the type set from getLogType during event creation.
        event.setLogType("CRASH");

        logDebug("[Transport] sendCrashReport after set Logcat");

        // Delivery is handed to the log sender, so true means only that the event was handed over,
        // not that it was delivered.
        LogncrashCore.getLogSender().sendLog(event);

        return true;
    }

    public final String getLogType() {
        return TextUtils.isEmpty(config.logType) ? "logncrash-logType" : config.logType;
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
    }
}
