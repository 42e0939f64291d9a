/*
 * Bundles newly granted gifts, each an event or free grant with an amount and expiry date, plus a
 * same-day-expiry flag.
 */
package com.melralin.domain.entities.gift

import java.util.Date

data class NewGiftsEntity(
    val listGift: List<Gift>,
    val hasExpireGiftToday: Boolean
) {
    sealed class Gift {
        data class EventGift(val amount: Int, val expireDate: Date) : Gift()
        data class FreeGift(val amount: Int, val expireDate: Date) : Gift()
    }
}
