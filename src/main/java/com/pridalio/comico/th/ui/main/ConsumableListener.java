/*
 * Callback that receives a tid string when an operation finishes.
 */
package com.pridalio.comico.th.ui.main;

public interface ConsumableListener {
    void onDone(String tid);
}
