/*
 * Carries a request to switch the main screen's tab. Sender wraps a PageId in a private EventData
 * and posts it, and Receiver subscribes to that type and passes only the PageId on to its
 * Listener.
 */
package com.pridalio.comico.th.ui.main.eventbus;

import com.pridalio.comico.th.common.eventbus.EvenBusReceiver;
import com.pridalio.comico.th.common.eventbus.EventBusSender;
import com.pridalio.comico.th.enums.PageId;

public class MainScreenChangeTabEventBus {

    public static class Sender extends EventBusSender {

        public void sendTabChangeEvent(PageId pageId) {
            sendEvent(new EventData(pageId));
        }
    }

    public static class Receiver extends EvenBusReceiver {

        public void subscribeTabChangeEvent(Listener<PageId> listener) {
            subscribe(EventData.class, eventData -> listener.onEvent(eventData.getPageId()));
        }
    }

    /**
     * Private, so only Sender in this class can build these events, and listeners never see the
     * wrapper.
     */
    private static class EventData {

        EventData(PageId pageId) {
            mPageId = pageId;
        }

        PageId getPageId() {
            return mPageId;
        }

        private final PageId mPageId;
    }
}
