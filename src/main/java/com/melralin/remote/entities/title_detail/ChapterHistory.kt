/*
 * Holds one chapter-history record parsed by Gson, binding each property to the JSON key in its
 * SerializedName annotation, including the underscore-prefixed _type key read into type.
 */
package com.melralin.remote.entities.title_detail

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null; readAt
 * stays an unparsed string.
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
