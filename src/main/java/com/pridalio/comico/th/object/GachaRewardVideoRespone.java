/*
 * Response wrapper whose DayGift payload is created in the constructor, so getData returns
 * non-null unless setData is given null.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.data.calendar.DayGift;

public class GachaRewardVideoRespone extends BaseVO {
    public DayGift getData() {
        return data;
    }

    public void setData(DayGift data) {
        this.data = data;
    }

    private DayGift data;

    public GachaRewardVideoRespone() {
        data = new DayGift();
    }
}
