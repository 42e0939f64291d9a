/*
 * Posts a profile signal with no payload. Sender sends a new empty EventData and Receiver forwards
 * each one to its listener, so the arrival of the event is the only information it carries.
 */
package com.pridalio.comico.th.ui.main.eventbus;

import com.pridalio.comico.th.common.eventbus.EvenBusReceiver;
import com.pridalio.comico.th.common.eventbus.EventBusSender;

public class MainScreenProfileEventBus {

    public static class Sender extends EventBusSender {

        public void sendProfileEvent() {
            sendEvent(new EventData());
        }
    }

    public static class Receiver extends EvenBusReceiver {

        public void subscribeProfileEvent(Listener<EventData> listener) {
            subscribe(EventData.class, eventData -> listener.onEvent(eventData));
        }
    }

    public static class EventData {

        /**
         * Package-private constructor, so only code in this package can create the event.
         */
        EventData() {
        }
    }
}
