/*
 * Both gift fields are nullable, so a missing value differs from false or zero.
 */
package com.melralin.home.model

data class HomeNewGift(
    val hasNewGift: Boolean?,
    val unreceivedGifts: Int?,
)
