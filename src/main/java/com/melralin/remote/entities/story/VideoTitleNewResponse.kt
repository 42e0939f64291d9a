/*
 * Gson maps the JSON object's "list" array into Item values, and every field is nullable, so any
 * key missing from the payload leaves its property null.
 */
package com.melralin.remote.entities.story

import com.google.gson.annotations.SerializedName

data class VideoTitleNewResponse(
    @SerializedName("list")
    val list: List<Item>?
) {
    data class Item(
        @SerializedName("videoTitleThumbnailUrl")
        val thumbnailUrl: String?,
        @SerializedName("titleId")
        val titleId: Int?,
        @SerializedName("titleType")
        val titleType: String?,
        @SerializedName("level")
        val level: String?,
        @SerializedName("viewCount")
        val viewCount: Long?,
        @SerializedName("titleViewCount")
        val titleViewCount: Long?
    )
}
