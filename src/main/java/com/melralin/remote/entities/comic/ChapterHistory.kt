/*
 * Carries one chapter entry that Gson reads from JSON: the chapter's own fields, plus the id, name
 * and thumbnail of the title it belongs to. Every field is nullable, so absent keys come through
 * as null.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

/**
 * The JSON key _type is read into the property type.
 */
data class ChapterHistory(
    @SerializedName("author")
    val author: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("readAt")
    val readAt: String?,
    @SerializedName("thumbnailImageUrl")
    val thumbnailImageUrl: String?,
    @SerializedName("thumbnailImageVerticalUrl")
    val thumbnailImageVerticalUrl: String?,
    @SerializedName("titleId")
    val titleId: Int?,
    @SerializedName("titleName")
    val titleName: String?,
    @SerializedName("titleThumbnail")
    val titleThumbnail: String?,
    @SerializedName("_type")
    val type: String?,
    @SerializedName("viewType")
    val viewType: String?
)
