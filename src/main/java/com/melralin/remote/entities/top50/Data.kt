/*
 * Gson fills these nullable fields from the JSON keys list, title and _type.
 */
package com.melralin.remote.entities.top50

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("list")
    val list: List<Title>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("_type")
    val type: String?
)
