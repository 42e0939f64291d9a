/*
 * Callbacks for purchase screen actions: buying all of a type, renting by coin, reward or ticket,
 * buying coins, opening a banner url.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.purchase;

import com.pridalio.comico.th.enums.EnumPurchaseAllArticleType;

public interface PurchaseEventListener {
    void onPurchaseAll(EnumPurchaseAllArticleType type);

    void onRentCoin();

    void onBuyCoin();

    void onRentReward();

    void onRentTicket();

    void onBannerClick(String url);
}
