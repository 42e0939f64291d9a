/*
 * Gson model of one genre, with the JSON key "_type" read into type.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("_type")
    val type: String?
)
