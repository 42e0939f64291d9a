/*
 * Holds one chapter-history entry as Gson decodes it from JSON. Each SerializedName key is bound
 * to its property's backing field, and every property is nullable, so keys absent from the JSON
 * stay null.
 */
package com.melralin.remote.entities.bookshelf.history

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_type" maps to type, and readAt is kept as a raw string with no date parsing done
 * here.
 */
data class ChapterHistoryResponse(
    @field:SerializedName("_type")
    val type: String?,
    @field:SerializedName("titleId")
    val titleId: Int?,
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("level")
    val level: String?,
    @field:SerializedName("titleName")
    val titleName: String?,
    @field:SerializedName("author")
    val author: String?,
    @field:SerializedName("readAt")
    val readAt: String?,
    @field:SerializedName("viewType")
    val viewType: String?,
    @field:SerializedName("thumbnailImageUrl")
    val thumbnailImageUrl: String?,
    @field:SerializedName("thumbnailImageVerticalUrl")
    val thumbnailImageVerticalUrl: String?,
    @field:SerializedName("titleThumbnail")
    val titleThumbnail: String?,
)
