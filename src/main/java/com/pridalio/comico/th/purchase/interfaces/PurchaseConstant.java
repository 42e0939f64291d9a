/*
 * Shared integer error codes for purchase flows, meant to be referenced by name.
 */
package com.pridalio.comico.th.purchase.interfaces;

public interface PurchaseConstant {

    int ERROR_NO_DATA = -4025;
    int ERROR_CODE_NOT_PURCHASED = -6004;
}
