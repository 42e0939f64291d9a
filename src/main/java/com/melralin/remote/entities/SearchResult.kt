/*
 * Gson reads the search response's JSON "data" array into allSearc.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

data class SearchResult(
    @SerializedName("data")
    val allSearc: List<Collections>,
)
