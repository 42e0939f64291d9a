/*
 * Holds a user number, a balance, an expiry date and nearbalance for event coin consumption
 * history, all as strings, on top of BaseVO.
 */
package com.pridalio.comico.th.event_coin_gift.model.models;

import com.pridalio.comico.th.core.BaseVO;

public class HistoryventCoinConsume extends BaseVO {

    private String userNo;
    /**
     * This balance and nearbalance are stored as text. No parsing, range check or null check
     * happens here, so callers must convert and validate them themselves.
     */
    private String balance;
    private String expiredate;
    private String nearbalance;

    public String getUserNo() {
        return this.userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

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

    public String getNearbalance() {
        return nearbalance;
    }

    public void setNearbalance(String nearbalance) {
        this.nearbalance = nearbalance;
    }
}
