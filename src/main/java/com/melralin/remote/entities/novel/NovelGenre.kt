/*
 * Gson model of a genre: numeric id, name, and "_type" key mapped to type.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

data class NovelGenre(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("_type")
    val type: String?
)
