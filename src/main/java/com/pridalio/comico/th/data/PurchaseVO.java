/*
 * Captures one completed in-app purchase as an immutable record, taking the payment sequence,
 * access token, currency and price from an IapPurchase when it is built.
 */
package com.pridalio.comico.th.data;

import com.nhncloud.android.iap.IapPurchase;
import com.pridalio.comico.th.core.BaseVO;

public class PurchaseVO extends BaseVO {

    private String paymentSeq;
    private String purchaseToken;
    private String itemSeq;
    private String currency;
    private double price;

    /**
     * The item sequence comes from the caller, not the purchase object; there are no setters, so
     * these values are fixed once the constructor returns.
     */
    public PurchaseVO(IapPurchase purchase, String itemSeq) {
        this.paymentSeq = purchase.getPaymentSequence();
        this.purchaseToken = purchase.getAccessToken();
        this.itemSeq = itemSeq;
        this.currency = purchase.getPriceCurrencyCode();
        this.price = purchase.getPrice();
    }

    public String getPaymentSeq() {
        return paymentSeq;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getItemSeq() {
        return itemSeq;
    }

    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }
}
