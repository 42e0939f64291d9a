/*
 * Response wrapper extending BaseObject whose data is a single MonthGift, returned as is.
 */
package com.pridalio.comico.th.object.calendar;

import com.pridalio.comico.th.data.calendar.MonthGift;
import com.pridalio.comico.th.object.BaseObject;

public class AttendanceResponse extends BaseObject {
    private MonthGift data;

    public MonthGift getData() {
        return data;
    }
}
