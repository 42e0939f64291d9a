/*
 * Serializable holder that pairs a rent coin amount and a buy coin amount with a
 * PurchaseAllInfoVO. The constructor sets all three fields, and setters can change each one later.
 * Java serialization of an instance also requires the PurchaseAllInfoVO it holds to be
 * serializable.
 */
package com.pridalio.comico.th.purchase.data;

import com.pridalio.comico.th.data.PurchaseAllInfoVO;

import java.io.Serializable;

public class MultiplePurchaseInfoVO implements Serializable {
    int rentCoin;
    int buyCoin;

    public MultiplePurchaseInfoVO(int rentCoin, int buyCoin, PurchaseAllInfoVO purchaseAllInfo) {
        this.rentCoin = rentCoin;
        this.buyCoin = buyCoin;
        this.purchaseAllInfo = purchaseAllInfo;
    }

    /**
     * This field is declared after the constructor but is an ordinary package-private field, like
     * the two coin amounts.
     */
    PurchaseAllInfoVO purchaseAllInfo;

    public int getRentCoin() {
        return rentCoin;
    }

    public void setRentCoin(int rentCoin) {
        this.rentCoin = rentCoin;
    }

    public int getBuyCoin() {
        return buyCoin;
    }

    public void setBuyCoin(int buyCoin) {
        this.buyCoin = buyCoin;
    }

    public PurchaseAllInfoVO getPurchaseAllInfo() {
        return purchaseAllInfo;
    }

    public void setPurchaseAllInfo(PurchaseAllInfoVO purchaseAllInfo) {
        this.purchaseAllInfo = purchaseAllInfo;
    }
}
