/*
 * Gson fills one restored title record from JSON. Every field is nullable, so a missing key leaves
 * that field null and the rest of the record still parses.
 */
package com.melralin.remote.entities.splash

import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.google.gson.annotations.SerializedName

/**
 * Only the type property uses a different JSON key, "_type". Dates such as lastUpdatedAt and
 * openTitleDt stay as raw strings and are not parsed here.
 */
data class RestoreTitle(
    @SerializedName("chapterHistory")
    val chapterHistory: HistoryChapterResponse?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isFullCharge")
    val isFullCharge: Boolean?,
    @SerializedName("isInPackage")
    val isInPackage: Boolean?,
    @SerializedName("lastUpdatedAt")
    val lastUpdatedAt: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("openTitleDt")
    val openTitleDt: String?,
    @SerializedName("passType")
    val passType: String?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("synopsis")
    val synopsis: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: ThumbnailUrl?,
    @SerializedName("_type")
    val type: String?
)
