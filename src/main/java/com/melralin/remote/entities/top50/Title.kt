/*
 * Holds one title record deserialized by Gson, with each property bound by @SerializedName to a
 * JSON key, several of which differ from the Kotlin names, such as editor_description, flag_code
 * and _type. Nested objects such as disCount, status, thumbnailUrl and the genreList entries are
 * parsed into their own types. Properties declared as Any? or List<Any?> receive whatever generic
 * value Gson builds for that JSON.
 */
package com.melralin.remote.entities.top50

import com.melralin.remote.entities.DisCount
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null instead of
 * failing the parse, and callers must null-check each field. Gson fills the fields itself rather
 * than calling this constructor, so Kotlin's own null checks do not run here.
 */
data class Title(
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
    val dateUpdate: Any?,
    @SerializedName("disCount")
    val disCount: DisCount?,
    @SerializedName("editor_description")
    val editorDescription: String?,
    @SerializedName("eventcoin")
    val eventcoin: String?,
    @SerializedName("firstChapterId")
    val firstChapterId: Int?,
    @SerializedName("flag_code")
    val flagCode: String?,
    @SerializedName("genreList")
    val genreList: List<Genre>?,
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
    val likeCount: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("openTitleDt")
    val openTitleDt: Any?,
    @SerializedName("packageIdList")
    val packageIdList: List<Any?>?,
    @SerializedName("passType")
    val passType: String?,
    @SerializedName("publishDayString")
    val publishDayString: String?,
    @SerializedName("publishDays")
    val publishDays: List<String>?,
    @SerializedName("rankingTrend")
    val rankingTrend: Int?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("synopsis")
    val synopsis: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: ThumbnailUrl?,
    @SerializedName("_type")
    val type: String?,
    @SerializedName("webCoverColor")
    val webCoverColor: String?,
    @SerializedName("webCoverImageUrl")
    val webCoverImageUrl: String?
)
