/*
 * Genre parsed by Gson with id and name; the _type JSON key lands in type.
 */
package com.melralin.remote.entities.title_detail

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("_type")
    val type: String?
)
