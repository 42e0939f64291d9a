/*
 * Wraps a gift response: a list of Gift entries plus an expiry flag.
 */
package com.melralin.remote.entities.gift

import com.google.gson.annotations.SerializedName

/**
 * If the list key is missing, giftCoinInfoList arrives as null rather than as an empty list.
 */
class NewGifts(
    @SerializedName("giftCoinInfoList")
    val giftCoinInfoList: List<Gift>?,
    @SerializedName("hasExpireFreeCoinOnToday")
    val hasExpireFreeCoinOnToday: Boolean?
)
