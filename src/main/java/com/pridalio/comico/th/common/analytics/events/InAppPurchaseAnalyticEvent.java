/*
 * Builds an "in_app_purchase_aos" event; unlike FirebaseEvent, the pg_code comes from the caller
 * and no user id is added.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public class InAppPurchaseAnalyticEvent extends AnalyticEvent {
    public InAppPurchaseAnalyticEvent(String pgCode, String productId, String price) {
        super("in_app_purchase_aos");
        addParameter("pg_code", pgCode);
        addParameter("product_id", productId);
        addParameter("price", price);
    }
}
