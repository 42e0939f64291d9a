package com.pridalio.comico.th.enums;

/**
 * What a day of the attendance calendar gives.
 */
public enum EnumDayGiftType {
    NONE, COIN, EVENTCOIN, GACHA, PASS, BOX
}
