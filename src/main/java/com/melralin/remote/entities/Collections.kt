/*
 * Gson model of one title entry: id, name, type, thumbnail URL and author, each nullable because
 * any key may be absent.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

data class Collections(
    @SerializedName("titleId")
    val titleId: Int?,
    @SerializedName("titleName")
    val titleName: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String?,
    @SerializedName("authorName")
    val authorName: String?
)
