/*
 * Stand-in for NHN Cloud IAP (com.nhncloud.android.iap, not served here): the outcome of one purchase flow, with the
 * purchase when it was paid.
 */
package com.nhncloud.android.iap;

public class IapPurchaseResult extends IapResult {
    private final IapPurchase purchase;

    IapPurchaseResult(int code, String message, IapPurchase purchase) {
        super(code, message);
        this.purchase = purchase;
    }

    public IapPurchase getPurchase() {
        return purchase;
    }
}
