/*
 * Gson model of a titled JSON object whose "list" array holds NovelTitleResponse entries, null
 * when absent.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

data class NovelRankingResponse(
    @SerializedName("list")
    val list: List<NovelTitleResponse>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("_type")
    val type: String?
)
