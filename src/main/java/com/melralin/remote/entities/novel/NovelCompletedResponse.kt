/*
 * Gson model of a titled JSON object whose "list" array decodes into NovelTitleResponse items.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

data class NovelCompletedResponse(
    @SerializedName("list")
    val list: List<NovelTitleResponse>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("_type")
    val type: String?
)
