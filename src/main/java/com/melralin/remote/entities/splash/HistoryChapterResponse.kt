/*
 * Gson parses one chapter history entry with its title's name, author and thumbnails; readAt stays
 * a raw string.
 */
package com.melralin.remote.entities.splash

import com.google.gson.annotations.SerializedName

/**
 * type, read from _type, is the only var, so it can be reassigned after parsing; other fields stay
 * fixed.
 */
data class HistoryChapterResponse(
    @SerializedName("_type") var type: String?,
    @SerializedName("titleId") val titleId: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("level") val level: String?,
    @SerializedName("titleName") val titleName: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("readAt") val readAt: String?,
    @SerializedName("viewType") val viewType: String?,
    @SerializedName("thumbnailImageUrl") val thumbnailImageUrl: String?,
    @SerializedName("thumbnailImageVerticalUrl") val thumbnailImageVerticalUrl: String?,
    @SerializedName("titleThumbnail") val titleThumbnail: String?

)
