/*
 * Result callback for guest login: one method on success, one carrying an error type and message.
 */
package com.pridalio.comico.th.interclass;

public interface GuestLogin {
    void onGuestLoginComplete();
    void onGuestLoginError(int errorType, String errorMsg);
}
