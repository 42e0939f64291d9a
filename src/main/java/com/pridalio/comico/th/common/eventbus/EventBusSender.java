package com.pridalio.comico.th.common.eventbus;

import com.melralin.common.bus.Kbus;

/**
 * Posts events on the app's bus (Kbus), where the older screens' receivers and the newer code's listen alike.
 */
public abstract class EventBusSender {

    protected void sendEvent(Object event) {
        Kbus.INSTANCE.post(event);
    }
}
