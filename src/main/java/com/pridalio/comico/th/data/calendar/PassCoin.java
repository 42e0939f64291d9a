package com.pridalio.comico.th.data.calendar;

/**
 * The coin price of a pass at one attendance level, filled by Gson.
 */
public class PassCoin {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
