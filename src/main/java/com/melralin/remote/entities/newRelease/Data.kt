/*
 * Groups four lists of Title parsed by Gson from a JSON object; any absent key stays null.
 */
package com.melralin.remote.entities.newRelease

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("books")
    val books: List<Title>?,
    @SerializedName("enovel")
    val enovel: List<Title>?,
    @SerializedName("novel")
    val novel: List<Title>?,
    @SerializedName("titles")
    val titles: List<Title>?
)
