/*
 * Contract for a log transport that sends events, reports whether it holds a connection, and
 * closes either at once or after a delay.
 */
package com.pridalio.android.logncrash.internal;

public interface Connector {

    void close();

    void send(LogEvent log, boolean isPersist);

    boolean isConnected();

    void scheduleClose();

}
