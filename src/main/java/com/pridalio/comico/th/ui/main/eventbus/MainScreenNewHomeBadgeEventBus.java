/*
 * Tells the home screen whether to show a new-item badge for gifts or coupons. Sender fetches one
 * shared EventData, records the flag for the given badge type and posts that same object; Receiver
 * hands it straight to the listener. Both flags live on the shared instance, so isNeedShown
 * reflects the latest state of both types, not only the event just sent.
 */
package com.pridalio.comico.th.ui.main.eventbus;

import com.pridalio.comico.th.common.eventbus.EvenBusReceiver;
import com.pridalio.comico.th.common.eventbus.EventBusSender;

public class MainScreenNewHomeBadgeEventBus {
    public enum HomeBadgeType {
        GIFT,
        COUPON
    }

    public static class Sender extends EventBusSender {

        public void sendIsNewEvent(boolean isNeedShowBadge, HomeBadgeType badgeType) {
            EventData eventData = EventData.getInstance(badgeType);
            eventData.setIsNew(isNeedShowBadge);
            sendEvent(eventData);
        }
    }

    public static class Receiver extends EvenBusReceiver {

        public void subscribeNewGiftOrCouponEvent(Listener<EventData> listener) {
            subscribe(EventData.class, listener);
        }
    }

    public static class EventData {

        /**
         * Single shared instance, created on the first getInstance call; every later send reuses
         * and mutates it.
         */
        public static EventData mInstance;
        private boolean isNewGift = false;
        private boolean isNewCoupon = false;

        private HomeBadgeType homeBadgeType;

        private EventData(boolean needShowBadge, HomeBadgeType badgeType) {
            homeBadgeType = badgeType;
            setIsNew(needShowBadge);
        }

        public static synchronized EventData getInstance(HomeBadgeType homeBadgeType) {
            if (mInstance == null) {
                // The first call starts with both flags false; the constructor sets the type
                // before calling setIsNew, so the false lands on the matching flag.
                mInstance = new EventData(false, homeBadgeType);
            } else {
                mInstance.homeBadgeType = homeBadgeType;
            }

            return mInstance;
        }

        public void setIsNew(boolean needShowBadge) {
            // Any type other than COUPON, here GIFT, writes the gift flag.
            if (homeBadgeType == HomeBadgeType.COUPON) {
                isNewCoupon = needShowBadge;
            } else {
                isNewGift = needShowBadge;
            }
        }

        /**
         * Example: sendIsNewEvent(true, GIFT) followed by sendIsNewEvent(false, COUPON) leaves
         * isNewGift true and isNewCoupon false, so this still returns true.
         */
        public boolean isNeedShown() {
            return isNewGift || isNewCoupon;
        }

        public HomeBadgeType getHomeBadgeType() {
            return homeBadgeType;
        }
    }
}
