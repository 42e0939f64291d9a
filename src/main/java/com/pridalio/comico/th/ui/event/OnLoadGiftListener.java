/*
 * Callback that receives the loaded MonthGift once a gift load completes.
 */
package com.pridalio.comico.th.ui.event;

import com.pridalio.comico.th.data.calendar.MonthGift;

public interface OnLoadGiftListener {
    public void onCompleted(MonthGift monthGift);
}
