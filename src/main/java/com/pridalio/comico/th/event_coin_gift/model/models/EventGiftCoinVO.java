/*
 * Lombok @Data holder for one gifted event coin: an integer balance, expiry and receive dates as
 * strings, a type and a title.
 */
package com.pridalio.comico.th.event_coin_gift.model.models;

import lombok.Data;

@Data
public class EventGiftCoinVO {
    private int balance;
    private String expireDate;
    private String receiveDate;
    private String eventCoinType;
    private String title;
}
