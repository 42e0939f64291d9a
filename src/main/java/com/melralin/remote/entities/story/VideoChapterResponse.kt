/*
 * Describes a JSON payload of video chapters that Gson fills by matching each SerializedName key,
 * pairing one title summary with a list of chapter entries. Every property is nullable, so a key
 * the payload omits or sends as null is read as null.
 */
package com.melralin.remote.entities.story

import com.google.gson.annotations.SerializedName

data class VideoChapterResponse(
    @SerializedName("additionalInfo") val titleInfo: TitleInfo?,
    @SerializedName("list") val list: List<Video>?
) {
    /**
     * One chapter entry; duration is read from the durationInSec key, so it holds a count of
     * seconds.
     */
    data class Video(
        @SerializedName("durationInSec") val duration: Int?,
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("numberOfViews") val numberOfViews: Int?,
        @SerializedName("thumbnail") val thumbnail: String?,
        @SerializedName("uploadDt") val uploadDt: String?,
        @SerializedName("videoId") val videoId: String?,
        @SerializedName("titleType") val titleType: String?,
        @SerializedName("level") val level: String?,
        @SerializedName("titleId") val titleId: Int?,
        @SerializedName("videoType") val videoType: String?
    )

    data class TitleInfo(
        @SerializedName("titleName") val titleName: String?,
        @SerializedName("firstChapterId") val firstChapterId: Int?,
        @SerializedName("lastChapterId") val lastChapterId: Int?,
        @SerializedName("isFavoriteTitle") val isFavoriteTitle: Boolean?
    )
}
