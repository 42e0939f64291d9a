/*
 * Groups the image URLs that Gson reads for a title, one per JSON key; all are nullable strings,
 * so callers must handle any missing variant.
 */
package com.melralin.remote.entities.title_detail

import com.google.gson.annotations.SerializedName

data class ThumbnailUrl(
    @SerializedName("titleHorizontalUrl")
    val titleHorizontalUrl: String?,
    @SerializedName("titleLargeUrl")
    val titleLargeUrl: String?,
    @SerializedName("titleMediumUrl")
    val titleMediumUrl: String?,
    @SerializedName("titleSquareUrl")
    val titleSquareUrl: String?,
    @SerializedName("titleVerticalUrl")
    val titleVerticalUrl: String?,
    @SerializedName("url")
    val url: String?
)
