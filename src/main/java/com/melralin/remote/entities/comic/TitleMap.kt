/*
 * Holds one comic title's details as read from JSON by Gson, with each property bound to its JSON
 * key through @SerializedName. Every property is nullable, so a key missing from the payload
 * leaves null instead of failing the parse.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

/**
 * Keys such as "_type", "editor_description" and "flag_code" map to Kotlin-style property names.
 * isAdultMContent has no annotation, so with Gson's default naming it is read from a key spelled
 * exactly like the property. DisCount, Genre, Status and ThumbnailUrl values are deserialized into
 * their own types.
 */
data class TitleMap(
    @SerializedName("author")
    val author: String?,
    @SerializedName("chargeType")
    val chargeType: String?,
    @SerializedName("commentList")
    val commentList: List<Any>?,
    @SerializedName("copy")
    val copy: String?,
    @SerializedName("dateUpdate")
    val dateUpdate: String?,
    @SerializedName("disCount")
    val disCount: DisCount?,
    @SerializedName("editor_description")
    val editorDescription: String?,
    @SerializedName("eventcoin")
    val eventcoin: String?,
    @SerializedName("favoriteCount")
    val favoriteCount: Int?,
    @SerializedName("flag_code")
    val flagCode: String?,
    @SerializedName("genreList")
    val genreList: List<Genre>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isFullCharge")
    val isFullCharge: Boolean?,
    @SerializedName("isInPackage")
    val isInPackage: Boolean?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("likeCount")
    val likeCount: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("openTitleDt")
    val openTitleDt: String?,
    @SerializedName("passType")
    val passType: String?,
    @SerializedName("publishDays")
    val publishDays: List<String>?,
    @SerializedName("recentChapterLikeCount")
    val recentChapterLikeCount: Int?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: ThumbnailUrl?,
    @SerializedName("_type")
    val type: String?,
    val isAdultMContent: Boolean?
)
