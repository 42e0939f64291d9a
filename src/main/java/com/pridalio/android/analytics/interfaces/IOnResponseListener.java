package com.pridalio.android.analytics.interfaces;

/**
 * Listener a request manager keeps for the server's answers.
 */
public interface IOnResponseListener {
}
