/*
 * Relays filter and filter-reset requests for weekly screens, each tagged with an int
 * fragmentType. Sender posts one of two private event classes. A single subscribeFilterEvent call
 * registers for both: FilterEventData goes to onFilter and ResetFilterEventData to onResetFilter,
 * with the fragmentType unchanged.
 */
package com.pridalio.comico.th.ui.main.eventbus;

import com.pridalio.comico.th.common.eventbus.EvenBusReceiver;
import com.pridalio.comico.th.common.eventbus.EventBusSender;

public class MainWeeklyScreenFilterEventBus {

    public static class Sender extends EventBusSender {

        public void sendFilterEvent(int fragmentType) {
            sendEvent(new FilterEventData(fragmentType));
        }

        public void sendResetFilterEventData(int fragmentType) {
            sendEvent(new ResetFilterEventData(fragmentType));
        }
    }

    public static class Receiver extends EvenBusReceiver {

        public void subscribeFilterEvent(FilterEvent filterEvent) {
            // Two separate subscriptions keyed by distinct classes keep filter and reset apart,
            // while both reach the same FilterEvent.
            subscribe(FilterEventData.class, eventData -> filterEvent.onFilter(eventData.fragmentType));
            subscribe(ResetFilterEventData.class, eventData -> filterEvent.onResetFilter(eventData.fragmentType));
        }
    }

    private static class ResetFilterEventData {

        public ResetFilterEventData(int fragmentType) {
            this.fragmentType = fragmentType;
        }

        private final int fragmentType;
    }

    private static class FilterEventData {

        public FilterEventData(int fragmentType) {
            this.fragmentType = fragmentType;
        }

        private final int fragmentType;
    }


    /**
     * Both callbacks get the sender's fragmentType as it was sent; nothing here filters by it, so
     * every subscriber sees every request.
     */
    public interface FilterEvent {

        void onFilter(int fragmentType);
        void onResetFilter(int fragmentType);
    }

}
