package com.pridalio.comico.th.ui.main.eventbus;

import com.pridalio.comico.th.common.eventbus.EvenBusReceiver;
import com.pridalio.comico.th.common.eventbus.EventBusSender;

/**
 * Tells the home tab that the coupon state may have changed, so it checks the coupon again.
 */
public class MainScreenChangeCouponVisibleEventBus {

    public static class Sender extends EventBusSender {

        public void sendCouponNeedUpdateEvent() {
            sendEvent(new EventData());
        }
    }

    public static class Receiver extends EvenBusReceiver {

        public void subscribeCouponVisibleUpdateEvent(Listener<EventData> listener) {
            subscribe(EventData.class, listener);
        }
    }

    public static class EventData {
    }
}
