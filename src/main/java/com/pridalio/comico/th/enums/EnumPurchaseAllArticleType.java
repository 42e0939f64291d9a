/*
 * Choice between renting and buying, with no extra data per constant.
 */
package com.pridalio.comico.th.enums;

public enum EnumPurchaseAllArticleType {
    RENT, BUY
}
