/*
 * Describes one favorited title as Gson reads it from JSON, nesting a StatusResponse for its flags
 * and a ThumbnailUrlResponse for its image.
 */
package com.melralin.remote.entities.bookshelf.favorite

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, such as flagCode for flag_code and type for
 * _type, so the SerializedName annotations must stay when properties are renamed.
 */
data class BookshelfFavoriteResponse(
    @SerializedName("_type")
    val type: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("author")
    val author: String?,
    @SerializedName("flag_code")
    val flagCode: String?,
    @SerializedName("isInPackage")
    val isInPackage: Boolean?,
    @SerializedName("status")
    val status: StatusResponse?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("chargeType")
    val chargeType: String?,
    @SerializedName("isFullCharge")
    val isFullCharge: Boolean?,
    @SerializedName("isAlarmOn")
    val isAlarmOn: Boolean?,
    @SerializedName("publishDays")
    val publishDays: List<String>?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: ThumbnailUrlResponse?,
    @SerializedName("copy")
    val copy: String?,
)
