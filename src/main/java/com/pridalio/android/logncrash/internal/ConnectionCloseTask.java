/*
 * Timer task that closes an HttpsConnector once its delay has passed. The compareAndSet on the
 * connector's shared closed flag lets only the first run call close, and any failure there is only
 * logged.
 */
package com.pridalio.android.logncrash.internal;

import android.util.Log;

import java.util.TimerTask;

/*지정된 시간 경과 후 Connector 객체의 접속을 종료하는 스케줄러 */
final class ConnectionCloseTask extends TimerTask {
    private HttpsConnector connector;

    ConnectionCloseTask(HttpsConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void run() {
        try {
            if (connector.closed.compareAndSet(false, true)) {
                connector.close();
            }
        } catch (Exception e) {
            Log.e("LOGNCRASH", "[HttpsConnector] " + "Close http error occur : " + e.getMessage());
        }
    }
}
