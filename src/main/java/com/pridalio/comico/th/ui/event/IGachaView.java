/*
 * Callbacks for a gacha view: show a reward video response, or report failure.
 */
package com.pridalio.comico.th.ui.event;

import com.pridalio.comico.th.object.GachaRewardVideoRespone;

public interface IGachaView {
    void displayPopup(GachaRewardVideoRespone gachaRewardVideoRespone);

    void failed();
}
