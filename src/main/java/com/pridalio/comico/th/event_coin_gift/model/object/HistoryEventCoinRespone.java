/*
 * Carries an event coin history as a BaseVO: one HistoryventCoinConsume summary and a list of
 * HistoryEventCoinVO detail rows. EventCoinFragment parses the summary's balance and nearbalance
 * strings and copies its expiredate, while its list rows are read from the static
 * BaseVO.historyEventCoinRespone.
 */
package com.pridalio.comico.th.event_coin_gift.model.object;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.event_coin_gift.model.models.HistoryEventCoinVO;
import com.pridalio.comico.th.event_coin_gift.model.models.HistoryventCoinConsume;

import java.util.ArrayList;

public class HistoryEventCoinRespone extends BaseVO {

    private HistoryventCoinConsume eventCoinConsume;
    /**
     * May be null; the fragment checks for null and for an empty list before iterating.
     */
    private ArrayList<HistoryEventCoinVO> eventCoinDetail;

    public HistoryventCoinConsume getEventCoinConsume() {
        return eventCoinConsume;
    }

    public void setEventCoinConsume(HistoryventCoinConsume eventCoinConsume) {
        this.eventCoinConsume = eventCoinConsume;
    }

    public ArrayList<HistoryEventCoinVO> getEventCoinDetail() {
        return eventCoinDetail;
    }

    public void setEventCoinDetail(ArrayList<HistoryEventCoinVO> eventCoinDetail) {
        this.eventCoinDetail = eventCoinDetail;
    }
}
