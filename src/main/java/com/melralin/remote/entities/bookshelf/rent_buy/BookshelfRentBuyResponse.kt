/*
 * Gson fills one entry of BookshelfRentBuyListResponse.list from JSON, nesting a StatusResponse
 * and a ThumbnailUrlResponse object. Dates and codes stay raw strings and counts stay nullable
 * Ints, so callers must parse them and handle absent keys themselves.
 */
package com.melralin.remote.entities.bookshelf.rent_buy

import com.google.gson.annotations.SerializedName

/**
 * Each property except isShortStory is nullable and becomes null when its key is absent.
 * isShortStory is a non-null Boolean, so a missing key leaves it false, which matches its declared
 * default.
 */
data class BookshelfRentBuyResponse(
    @SerializedName("_type") val type: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("flag_code") val flagCode: String?,
    @SerializedName("editor_description") val editorDescription: String?,
    @SerializedName("level") val level: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("copy") val copy: String?,
    @SerializedName("status") val status: StatusResponse?,
    @SerializedName("isInPackage") val isInPackage: Boolean?,
    @SerializedName("thumbnailUrl") val thumbnailUrl: ThumbnailUrlResponse?,
    @SerializedName("chargeType") val chargeType: String?,
    @SerializedName("eventcoin") val eventcoin: String?,
    @SerializedName("dateUpdate") val dateUpdate: String?,
    @SerializedName("openTitleDt") val openTitleDt: String?,
    @SerializedName("isFullCharge") val isFullCharge: Boolean?,
    @SerializedName("passType") val passType: String?,
    @SerializedName("likeCount") val likeCount: Int?,
    @SerializedName("totalChapterCount") val totalChapterCount: Int?,
    @SerializedName("purchasedChapterCount") val purchasedChapterCount: Int?,
    @SerializedName("isRead") val isRead: Boolean?,
    @SerializedName("isShortStory") val isShortStory: Boolean = false
)
