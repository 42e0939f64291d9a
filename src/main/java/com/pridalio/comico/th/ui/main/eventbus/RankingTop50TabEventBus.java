/*
 * Announces a tab change in the top-50 ranking view. Sender wraps the int tab index in a private
 * EventData and posts it, and Receiver subscribes to that type and gives its Listener the index
 * boxed as an Integer.
 */
package com.pridalio.comico.th.ui.main.eventbus;

import com.pridalio.comico.th.common.eventbus.EvenBusReceiver;
import com.pridalio.comico.th.common.eventbus.EventBusSender;

public class RankingTop50TabEventBus {

    public static class Sender extends EventBusSender {

        public void sendTabChangeEvent(int tabIndex) {
            sendEvent(new EventData(tabIndex));
        }
    }

    public static class Receiver extends EvenBusReceiver {

        public void subscribeTabChangeEvent(Listener<Integer> listener) {
            subscribe(EventData.class, eventData -> listener.onEvent(eventData.getTabIndex()));
        }
    }

    /**
     * Private wrapper, so only this class's Sender can produce the event.
     */
    private static class EventData {

        EventData(int tabIndex) {
            mTabIndex = tabIndex;
        }

        public int getTabIndex() {
            return mTabIndex;
        }

        private final int mTabIndex;
    }
}
