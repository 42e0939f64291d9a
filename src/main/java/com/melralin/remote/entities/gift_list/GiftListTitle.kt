package com.melralin.remote.entities.gift_list

import com.google.gson.annotations.SerializedName
import com.melralin.remote.entities.ThumbnailUrl

/**
 * A title that a gift's passes are for. level is the title level code, e.g. "TLEV01".
 */
data class GiftListTitle(
    @SerializedName("titleno")
    val titleno: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("titleAuthor")
    val titleAuthor: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: ThumbnailUrl?
)
