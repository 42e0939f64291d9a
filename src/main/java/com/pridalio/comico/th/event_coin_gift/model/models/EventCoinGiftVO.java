/*
 * Lombok @Data holder for an event coin's integer balance, expiry date text, type and title.
 */
package com.pridalio.comico.th.event_coin_gift.model.models;

import lombok.Data;

@Data
public class EventCoinGiftVO {
    private int balance;
    private String expiredate;
    private String eventCoinType;
    private String title;
}
