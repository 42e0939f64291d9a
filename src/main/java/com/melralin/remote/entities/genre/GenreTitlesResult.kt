/*
 * Uses the same data-plus-header shape as GenreResult, but "data" holds Title entries resolved
 * within this genre package.
 */
package com.melralin.remote.entities.genre

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class GenreTitlesResult(
        @SerializedName("data")
        val data: List<Title>?,
        @SerializedName("header")
        val header: Header?
)
