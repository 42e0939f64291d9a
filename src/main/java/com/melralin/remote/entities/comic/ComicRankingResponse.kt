/*
 * Same shape as ComicCompletedResponse: a nullable title, _type and TitleResponse list.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

data class ComicRankingResponse(
    @SerializedName("list")
    val list: List<TitleResponse>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("_type")
    val type: String?
)
