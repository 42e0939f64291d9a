/*
 * Holds a list of EventCoinGiftVO entries as a BaseVO subclass, exposed through a plain getter and
 * setter that do no checks.
 */
package com.pridalio.comico.th.event_coin_gift.model.object;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.event_coin_gift.model.models.EventCoinGiftVO;

import java.util.ArrayList;

public class EventCoinGiftRespone extends BaseVO {
    private ArrayList<EventCoinGiftVO> data;

    public ArrayList<EventCoinGiftVO> getData() {
        return data;
    }

    public void setData(ArrayList<EventCoinGiftVO> data) {
        this.data = data;
    }
}
