/*
 * Describes a single video chapter as Gson reads it from JSON, including the ids of the chapters
 * before and after it. Unlike every other property, videoId is typed as non-nullable.
 */
package com.melralin.remote.entities.story

import com.google.gson.annotations.SerializedName

data class VideoChapterViewResponse(
    @SerializedName("author") val author: String?,
    @SerializedName("durationInSec") val durationInSec: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("isFavoriteTitle") val isFavoriteTitle: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("nextVideoChapterId") val nextVideoChapterId: Int?,
    @SerializedName("numberOfViews") val numberOfViews: Int?,
    @SerializedName("previousVideoChapterId") val previousVideoChapterId: Int?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("titleId") val titleId: Int?,
    @SerializedName("uploadDt") val uploadDt: String?,
    @SerializedName("videoId") val videoId: String,
    @SerializedName("titleType") val titleType: String?,
    @SerializedName("level") val level: String?,
    @SerializedName("videoType") val videoType: String?
)
