/*
 * Gson fills the nullable id, name and type from keys id, name and _type.
 */
package com.melralin.remote.entities.top50

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("_type")
    val type: String?
)
