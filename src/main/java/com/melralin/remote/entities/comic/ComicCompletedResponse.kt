/*
 * A titled list of TitleResponse items read by Gson, with the JSON key _type stored in type.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

data class ComicCompletedResponse(
    @SerializedName("list")
    val list: List<TitleResponse>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("_type")
    val type: String?
)
