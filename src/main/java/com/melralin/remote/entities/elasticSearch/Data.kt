/*
 * Splits search results into four Title lists and one HashTag list, each read by Gson from its
 * JSON key and nullable.
 */
package com.melralin.remote.entities.elasticSearch

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("eComic")
    val eComic: List<Title>?,
    @SerializedName("eNovel")
    val eNovel: List<Title>?,
    @SerializedName("hashTag")
    val hashTag: List<HashTag>?,
    @SerializedName("webComic")
    val webComic: List<Title>?,
    @SerializedName("webNovel")
    val webNovel: List<Title>?
)
