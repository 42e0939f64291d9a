/*
 * Immutable value for one gift entry, pairing its own fields with the list of GiftTitle items it
 * holds; giftDate may be null.
 */
package com.melralin.gift_list.models

import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.gift_list.StatusGift
import java.util.Date

data class GiftList(
    val thumbnail: String,
    val title: String,
    val description: String,
    val giftDate: Date?,
    val amountPass: Int,
    val statusGift: StatusGift,
    val id: Int,
    val singleTitle: Boolean,
    val titleId: Int,
    val titleLevel: TitleLevel,
    val titles: List<GiftTitle>,
    val adsBonus: Int,
    val receivedBonus: Boolean
)
