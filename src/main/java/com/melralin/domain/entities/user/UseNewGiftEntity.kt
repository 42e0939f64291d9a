/*
 * Pairs a new-gift flag with an unreceived-gift count, each passed in separately.
 */
package com.melralin.domain.entities.user

data class UseNewGiftEntity(
    val hasNewGift: Boolean,
    val unreceivedGifts: Int
)
