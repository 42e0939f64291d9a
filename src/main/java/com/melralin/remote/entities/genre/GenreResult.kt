/*
 * Wraps a genre list response: "data" yields GenreData entries and "header" a Header, either
 * possibly null.
 */
package com.melralin.remote.entities.genre

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class GenreResult(
        @SerializedName("data")
        val data: List<GenreData>?,
        @SerializedName("header")
        val header: Header?
)
