/*
 * Holds one event coin history entry as plain strings, with hand-written getters and setters on
 * top of BaseVO. It adds a receive date to the fields that EventCoinGiftVO also carries.
 */
package com.pridalio.comico.th.event_coin_gift.model.models;

import com.pridalio.comico.th.core.BaseVO;

public class HistoryEventCoinVO extends BaseVO {

    /**
     * Unlike the integer balance in the Lombok models, this balance is text. Callers must parse it
     * before doing any arithmetic, and this class does not check for empty or non-numeric values.
     */
    private String balance;
    private String expiredate;
    private String eventCoinType;
    private String title;
    private String receiveDate;
    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExpiredate() {
        return this.expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getEventCoinType() {
        return this.eventCoinType;
    }

    public void setEventCoinType(String eventCoinType) {
        this.eventCoinType = eventCoinType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }
}
