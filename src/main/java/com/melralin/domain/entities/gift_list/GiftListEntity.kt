/*
 * Carries one gift-list entry: display text, a nullable gift date, a pass amount, its status, a
 * title id and level, comic and novel title lists, and an ads bonus with a received flag.
 */
package com.melralin.domain.entities.gift_list

import com.melralin.domain.entities.TitleLevel
import java.util.Date

data class GiftListEntity(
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
    val comicTitles: List<Title>,
    val novelTitles: List<Title>,
    val adsBonus: Int,
    val receivedBonus: Boolean
) {
    /**
     * Summary of one title, used for entries in both the comic and novel lists.
     */
    data class Title(
        val titleName: String,
        val thumbnail: String,
        val author: String,
        val titleLevel: TitleLevel,
        val titleId: Int
    )
}
