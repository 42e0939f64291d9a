/*
 * Consumer thread that takes events from a LogQueue one at a time and passes those the shared
 * settings allow to NeloTransport. A constructor that finds the static NetworkInsightsChecker
 * uninitialized fills in its settings address and counters and starts it; later instances reuse
 * it. No event is taken until that checker has reported settings. Per-type flags on the checker
 * then decide which events go out, and this thread suppresses repeats of ordinary logs.
 */
package com.pridalio.android.logncrash.internal;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedList;

final class LogSendThread extends Thread {
    private LogQueue queue = null;
    private NeloTransport transport = null;
    private boolean sending = false;
    private boolean dedupEnabled = true;                    //중복 차단 사용 여부

    /**
     * Keys are body plus the logLevel extra. Nothing in this class removes entries, so a given
     * pair is sent at most once per thread.
     */
    private HashMap sentLogs = null;

    /**
     * Static, so every LogSendThread in the process shares one checker and its flags.
     */
    private static NetworkInsightsChecker sharedState = new NetworkInsightsChecker();

    public LogSendThread(LogQueue queue, NeloTransport transport) {
        this.sentLogs = new HashMap();

        this.queue = queue;
        this.transport = transport;

        if (!LogSendThread.sharedState.initialized) {
            String serverAddress = LogncrashCore.getLogUrl();

            //로그 전송 주소에 따라 설정 서버 주소 결정
            String requestUrl = "";
            // The settings address depends on the log address: one specific collector address
            // selects a paired settings address, and any other uses the default.
            if(serverAddress.equals("http://203.0.113.10:80/v2/log")){
                requestUrl = "http://203.0.113.20:10092";
            }else{
                requestUrl = "http://settings-service.example";
            }

            LogSendThread.sharedState.settingsUrl = NetworkInsightsChecker.buildSettingsUrl(requestUrl);

            LogSendThread.sharedState.settingsQueue = new LinkedList();

            LogSendThread.sharedState.initialized = true;
            LogSendThread.sharedState.running = true;
            LogSendThread.sharedState.checkPending = true;

            LogSendThread.sharedState.checkCount = 0;
            LogSendThread.sharedState.errorCount = 0;

            // Started only after its fields have been set above.
            LogSendThread.sharedState.start();
        }
    }

    public final void setPaused(boolean paused) {
    }

    public final void setDedupEnabled(boolean dedupEnabled) {
        this.dedupEnabled = dedupEnabled;
    }

    //전송 로그에 대한 중복로그 판단 및 로그 종류에 따른 전송 로그 결정
    @Override
    public final void run() {
        // The loop never exits. An error in one pass is logged and the next pass starts.
        while (true)
            try {
                LogEvent log = null;

                // While sending is true, each pass only sleeps one second and takes no new event.
                // It is cleared once the taken event has been handled. No event is taken before
                // the settings checker has delivered its first update.
                if (this.queue.size() > 0 && !this.sending && (LogSendThread.sharedState.settingsUpdated || LogSendThread.sharedState.settingsApplied)) {
                    // size() was above zero just before, so dequeue normally returns at once.
                    log = (LogEvent) this.queue.dequeue();
                    this.sending = true;
                } else {
                    SystemClock.sleep(1000);
                }

                if (log != null) try {

                    // The first update is turned into settingsApplied here. From then on, events
                    // are filtered by the checker's flags.
                    if (LogSendThread.sharedState.settingsUpdated) {
                        LogSendThread.sharedState.settingsUpdated = false;
                        LogSendThread.sharedState.settingsApplied = true;
                    }

                    if (LogSendThread.sharedState.settingsApplied) {

                        boolean send = false;

                        //전송 구분 및 각 구분자에 따른 로그 전송 여부 확인 코드...
                        //일반 로그는 중복 로깅 차단(문자열 비교) 확인..( + 옵션 설정)
                        if (log.getLogType() == "CRASH" && LogSendThread.sharedState.crashEnabled) {
                            send = true;
                        }

                        if (log.getLogType() == "NETWORKINSIGHTS" && LogSendThread.sharedState.networkInsightsEnabled) {
                            send = true;
                        }

                        if (log.getLogType() == "SESSION" && LogSendThread.sharedState.sessionEnabled) {
                            send = true;
                        }

                        // Any other type is an ordinary log and needs logEnabled. With dedup on,
                        // it goes out only if this thread has not yet seen its body plus logLevel:
                        // body "boom" with level "ERROR" makes key "boomERROR", and a second
                        // identical event is skipped.
                        if (log.getLogType() != "SESSION" && log.getLogType() != "NETWORKINSIGHTS" && log.getLogType() != "CRASH" && LogSendThread.sharedState.logEnabled) {
                            if (this.dedupEnabled) {
                                String sentKey = log.getBody() + log.getExtra("logLevel");

                                // sentKey comes from a concatenation, so it is never null. An
                                // empty key leaves send false, so the event is not sent.
                                if (sentKey != null && this.sentLogs != null && !sentKey.isEmpty()) {
                                    send = !this.sentLogs.containsKey(sentKey);
                                }

                                if (send) {
                                    String key = log.getBody();

                                    // An event with an empty body is sent but not remembered, so
                                    // it can repeat.
                                    if (this.sentLogs != null && !sentKey.isEmpty() && !key.isEmpty()) {
                                        this.sentLogs.put(sentKey, key);
                                    }
                                }
                            } else {
                                send = true;
                            }
                        }

                        if (send) {
                            final LogEvent deferLog = log;
                            final NeloTransport deferTransport = this.transport;

                            // Runs on this thread with isPersist true. No other event is taken
                            // until it returns, because sending stays true until the finally.
                            deferTransport.sendNeloEvent(deferLog, true);
                        }
                    }
                } catch (Exception e) {
                    Log.e("nelo", "[LogSendThread] transport.sendThriftEvent(log) error occur : " + e);
                } finally {
                    this.sending = false;
                }
            } catch (Exception e) {
                Log.e("nelo", "[LogSendThread] run() error occur : " + e);
            }
    }
}
