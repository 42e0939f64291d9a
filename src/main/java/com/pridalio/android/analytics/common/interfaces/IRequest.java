/*
 * Contract for a network call: request() performs it and returns the response body as text, and
 * close() releases what the call holds.
 */
package com.pridalio.android.analytics.common.interfaces;

public interface IRequest {

    public String request() throws Exception;
    public void close();
}
