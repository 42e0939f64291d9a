/*
 * Gson-mapped response whose titleMap list of TitleMap entries comes with startIndex and
 * totalItemCount; every field is nullable, so missing keys arrive as null.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

data class ComicWeeklyResponse(
    @SerializedName("filterFreeName")
    val filterFreeName: String?,
    @SerializedName("isFilterFree")
    val isFilterFree: Boolean?,
    @SerializedName("startIndex")
    val startIndex: Int?,
    @SerializedName("titleMap")
    val titleMap: List<TitleMap>?,
    @SerializedName("totalItemCount")
    val totalItemCount: Int?
)
