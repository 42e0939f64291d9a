/*
 * Lombok @Data wrapper that pairs a list of EventGiftCoinVO entries with the boolean
 * hasExpireFreeCoinOnToday.
 */
package com.pridalio.comico.th.event_coin_gift.model.models;

import java.util.List;

import lombok.Data;

@Data
public class GiftCoinVO {
    private List<EventGiftCoinVO> giftCoinInfoList;
    private boolean hasExpireFreeCoinOnToday;
}
