/*
 * Purchase methods, each mapped to a one-letter code: C for coin purchase, R for coin rental and P
 * for point rental.
 */
package com.pridalio.comico.th.enums;

public enum EnumPurchaseType {
    PURCHASE_WITH_COIN("C"), RENT_WITH_COIN("R"), RENT_WITH_POINT("P");


    private String type;

    EnumPurchaseType(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
