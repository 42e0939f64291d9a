/*
 * Holds one novel title's details as Gson reads them from a remote JSON response, with nested
 * objects for discount, genres, status and thumbnail URLs mapped into their own types. Each
 * SerializedName ties a property to its exact JSON key, so keys such as editor_description,
 * flag_code and _type map to camel-case names. Renaming a property never changes the key it reads.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than failing.
 * Because commentList and packageIdList are typed List<Any?>, Gson fills them with its generic
 * forms, such as maps, strings and doubles.
 */
data class NovelTitleResponse(
    @SerializedName("author")
    val author: String?,
    @SerializedName("chapterCount")
    val chapterCount: Int?,
    @SerializedName("chargeType")
    val chargeType: String?,
    @SerializedName("commentList")
    val commentList: List<Any?>?,
    @SerializedName("copy")
    val copy: String?,
    @SerializedName("dateUpdate")
    val dateUpdate: String?,
    @SerializedName("disCount")
    val disCount: NovelDisCount?,
    @SerializedName("editor_description")
    val editorDescription: String?,
    @SerializedName("eventcoin")
    val eventCoin: String?,
    @SerializedName("firstChapterId")
    val firstChapterId: Int?,
    @SerializedName("flag_code")
    val flagCode: String?,
    @SerializedName("genreList")
    val genreList: List<NovelGenre?>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isFavorite")
    val isFavorite: Boolean?,
    @SerializedName("isFullCharge")
    val isFullCharge: Boolean?,
    @SerializedName("isInPackage")
    val isInPackage: Boolean?,
    @SerializedName("lastUpdatedAt")
    val lastUpdatedAt: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("likeCount")
    val likeCount: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("openTitleDt")
    val openTitleDt: String?,
    @SerializedName("packageIdList")
    val packageIdList: List<Any?>?,
    @SerializedName("passType")
    val passType: String?,
    @SerializedName("publishDayString")
    val publishDayString: String?,
    @SerializedName("publishDays")
    val publishDays: List<String?>?,
    @SerializedName("rankingTrend")
    val rankingTrend: Int?,
    @SerializedName("status")
    val status: NovelStatus?,
    @SerializedName("synopsis")
    val synopsis: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: NovelThumbnailUrl?,
    @SerializedName("_type")
    val type: String?,
    @SerializedName("webCoverColor")
    val webCoverColor: String?,
    @SerializedName("webCoverImageUrl")
    val webCoverImageUrl: String?
)
