/*
 * Response wrapper extending BaseObject whose data is a list of MonthGift items.
 */
package com.pridalio.comico.th.object.calendar;

import com.pridalio.comico.th.data.calendar.MonthGift;
import com.pridalio.comico.th.object.BaseObject;

import java.util.ArrayList;

public class MonthResponse extends BaseObject {

    private ArrayList<MonthGift> data;

    public ArrayList<MonthGift> getData() {
        // Replaces a missing list with an empty one and keeps it, so callers never receive null.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

}
