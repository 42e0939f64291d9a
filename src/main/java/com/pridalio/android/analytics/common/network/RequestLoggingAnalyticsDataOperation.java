package com.pridalio.android.analytics.common.network;

/**
 * Sends one request (log data or heart beat) and yields the server's response text.
 */
public class RequestLoggingAnalyticsDataOperation extends RequestOperation<String> {

    @Override
    public String action() throws Exception {
        return getRequest().request();
    }
}
