/*
 * Immutable record of one pending purchase: a local row id plus the bill, payment, token and item
 * strings needed to send its completion again. GetInCompleteInAppPurchaseItemsUseCase builds it
 * with the stored id, and CreateInCompleteInAppPurchaseItemUseCase reads it to insert a row.
 */
package com.pridalio.comico.th.common.iap.iapdatabase.domain.model;

public class InCompleteInAppPurchase {

    private final long id;

    private final String billId;
    private final String paymentSeq;
    private final String purchaseToken;
    private final String itemSeq;

    public InCompleteInAppPurchase(long id, String billId, String paymentSeq, String purchaseToken, String itemSeq) {
        this.id = id;
        this.billId = billId;
        this.paymentSeq = paymentSeq;
        this.purchaseToken = purchaseToken;
        this.itemSeq = itemSeq;
    }

    /**
     * Used before the purchase is stored. The id is fixed at 0L, and the insert path never reads
     * it.
     */
    public InCompleteInAppPurchase(String billId, String paymentSeq, String purchaseToken, String itemSeq) {
        this.id = 0L;
        this.billId = billId;
        this.paymentSeq = paymentSeq;
        this.purchaseToken = purchaseToken;
        this.itemSeq = itemSeq;
    }

    public long getId() {
        return id;
    }

    public String getBillId() {
        return billId;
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

}
