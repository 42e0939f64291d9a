/*
 * Room entity for one store purchase awaiting completion by the server. It is stored as a row of
 * InCompleteInAppPurchaseItem, with the billing identifiers as text and isSent as an int flag. The
 * DAO reads and writes it only through the getters and setters.
 */
package com.pridalio.comico.th.common.iap.iapdatabase.data.service;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One store purchase kept on the device until the server has completed it: isSent is 0 until then, 1 after.
 */
@Entity
public class InCompleteInAppPurchaseItem {

    /**
     * 0 means unassigned: the insert turns it into NULL so SQLite picks the next id. The DAO's
     * insert returns nothing and does not write the assigned id back into this object.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String billId;
    private String paymentSeq;
    private String purchaseToken;
    private String itemSeq;
    /**
     * Defaults to 0, so a new item counts as unsent. getInCompleteItems selects exactly the rows
     * where it is 0.
     */
    private int isSent;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getPaymentSeq() {
        return paymentSeq;
    }

    public void setPaymentSeq(String paymentSeq) {
        this.paymentSeq = paymentSeq;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getItemSeq() {
        return itemSeq;
    }

    public void setItemSeq(String itemSeq) {
        this.itemSeq = itemSeq;
    }

    public int getIsSent() {
        return isSent;
    }

    public void setIsSent(int isSent) {
        this.isSent = isSent;
    }
}
