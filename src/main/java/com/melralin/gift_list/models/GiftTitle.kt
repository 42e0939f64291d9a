/*
 * Immutable value for one title inside a gift, equal when all fields match.
 */
package com.melralin.gift_list.models

import com.melralin.domain.entities.TitleLevel

data class GiftTitle(
    val titleId: Int,
    val titleName: String,
    val thumbnail: String,
    val author: String,
    val titleLevel: TitleLevel
)
