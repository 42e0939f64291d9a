/*
 * Carries the gift-status JSON body; both values are nullable, so callers must handle a missing
 * key.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

data class NewGiftResponse(
    @SerializedName("hasNewGift")
    val hasNewGift: Boolean?,
    @SerializedName("unreceivedGifts")
    val unreceivedGifts: Int?
)
