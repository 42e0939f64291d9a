package com.melralin.remote.entities.gift_list

import com.google.gson.annotations.SerializedName

/**
 * One gift of the gift box (v2/ticket/giftbox). Every field may be null; the mapper fills defaults.
 */
data class GiftListResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shortDescription")
    val shortDescription: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("expireddt")
    val expireddt: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("adsBonus")
    val adsBonus: Int?,
    @SerializedName("comicTitles")
    val comicTitles: List<GiftListTitle?>?,
    @SerializedName("novelTitles")
    val novelTitles: List<GiftListTitle?>?
)
