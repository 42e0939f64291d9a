/*
 * Builds an event under a caller-chosen name with a fixed pg_code of AOS, the given product id and
 * price, and the current user number read from Utils as text.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;
import com.pridalio.comico.th.utils.Utils;

public class FirebaseEvent extends AnalyticEvent {
    public FirebaseEvent(String eventName, String productId, String price) {
        super(eventName);
        addParameter("pg_code", "AOS");
        addParameter("product_id", productId);
        addParameter("price", price);
        addParameter("user_id", String.valueOf(Utils.getUserNo()));
    }
}
