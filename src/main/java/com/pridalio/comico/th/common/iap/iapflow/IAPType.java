/*
 * Kinds of purchase. IAPHolder removes duplicate bill ids only for PURCHASE.
 */
package com.pridalio.comico.th.common.iap.iapflow;

public enum IAPType {
    PURCHASE,
    SUBSCRIPTION
}
