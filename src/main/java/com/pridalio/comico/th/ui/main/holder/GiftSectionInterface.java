/*
 * Contract for a home gift section, covering the gacha event, monthly and weekly gifts, the gift
 * box and a setData refresh.
 */
package com.pridalio.comico.th.ui.main.holder;

import com.pridalio.comico.th.object.GachaResponse;

public interface GiftSectionInterface {
    void setData();
    void showGachaEvent(GachaResponse gacha);
    void showMonthGift();
    void showGiftBox();
    void showWeeklyGift();
}
