/*
 * Holds one genre entry mapped from JSON by Gson; any missing key leaves its property null.
 */
package com.melralin.remote.entities.genre

import com.google.gson.annotations.SerializedName

data class GenreData(
        @SerializedName("genreName")
        val genreName: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("imageURL")
        val imageURL: String?
)
