/*
 * Callback with a single no-argument show() method.
 */
package com.pridalio.comico.th.ui.main;

public interface OnShowUserProfileListener {
    void show();
}
