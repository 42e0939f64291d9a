/*
 * Immutable record of a gift: a balance, a title, an expiry kept as a String, a receipt Date, and
 * a type of EVENT or FREE.
 */
package com.melralin.domain.entities.newgift

import java.util.Date

data class NewGiftEntity(
    val balance: Int,
    val title: String,
    val expireDate: String,
    val receiveDate: Date,
    val giftType: GiftType
) {
    enum class GiftType {
        EVENT,
        FREE
    }
}
