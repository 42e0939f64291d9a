/*
 * Carries one page of novel titles parsed by Gson, with startIndex and totalItemCount placing that
 * page within the whole list.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

data class NovelWeeklyResponse(
    @SerializedName("filterFreeName") val filterFreeName: String?,
    @SerializedName("isFilterFree") val isFilterFree: Boolean?,
    @SerializedName("startIndex") val startIndex: Int?,
    @SerializedName("titleMap") val titleMap: List<NovelTitleResponse>?,
    @SerializedName("totalItemCount") val totalItemCount: Int?
)
