/*
 * Models the title-detail response as Gson maps it from JSON. Each @SerializedName annotation
 * names the JSON key, so the Kotlin name can differ from the key, as with editor_description,
 * flag_code and _type. Every property is nullable, so callers must handle null for keys that the
 * payload omits or sends as null. Nested objects are mapped into their own types: ChapterHistory,
 * DisCount, Genre, Status and ThumbnailUrl.
 */
package com.melralin.remote.entities.title_detail

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and toString cover all properties. Date-like values such as
 * dateUpdate, lastUpdatedAt and openTitleDt, and the eventcoin value, are kept as raw strings, so
 * callers must parse them. The JSON array publishDays maps to a plain list of strings.
 */
data class TitleDetailResponse(
    @SerializedName("alreadyPurchaseAll")
    val alreadyPurchaseAll: Boolean?,
    @SerializedName("author")
    val author: String?,
    @SerializedName("chapterCount")
    val chapterCount: Int?,
    @SerializedName("chapterHistory")
    val chapterHistory: ChapterHistory?,
    @SerializedName("chargeType")
    val chargeType: String?,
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
    @SerializedName("firstChapterId")
    val firstChapterId: Int?,
    @SerializedName("firstVideoChapterId")
    val firstVideoChapterId: Int?,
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
    val likeCount: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("openTitleDt")
    val openTitleDt: String?,
    @SerializedName("packageId")
    val packageId: Int?,
    @SerializedName("passType")
    val passType: String?,
    @SerializedName("publishDays")
    val publishDays: List<String>?,
    @SerializedName("rentalCycle")
    val rentalCycle: Int?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("synopsis")
    val synopsis: String?,
    @SerializedName("teamMember")
    val teamMember: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: ThumbnailUrl?,
    @SerializedName("_type")
    val type: String?,
    @SerializedName("videoChapterCount")
    val videoChapterCount: Int?,
    @SerializedName("webCoverColor")
    val webCoverColor: String?,
    @SerializedName("webCoverImageUrl")
    val webCoverImageUrl: String?
)
