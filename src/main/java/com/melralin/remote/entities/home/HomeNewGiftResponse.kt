/*
 * Gift status holder whose two fields are both nullable, so either may be absent.
 */
package com.melralin.remote.entities.home

data class HomeNewGiftResponse(
    val hasNewGift: Boolean?,
    val unreceivedGifts: Int?
)
