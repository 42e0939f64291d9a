package com.pridalio.comico.th.object;

import lombok.Data;

/**
 * One line of the coin history: when, how many coins (and event coins), and why.
 */
@Data
public class CoinItem {
    private int coin;
    private int eventcoin;
    private String registeredAt;
    private String messageCode;
    private String messageText;
}
