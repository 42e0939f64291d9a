/*
 * Single no-argument callback, onFirstSend, with no return value.
 */
package com.pridalio.comico.th.interclass;

public interface FirstSendSuggestion {

    void onFirstSend();
}
