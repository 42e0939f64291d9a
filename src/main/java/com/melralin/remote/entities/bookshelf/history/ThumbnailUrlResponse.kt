/*
 * Groups thumbnail image URLs that Gson fills from JSON keys of the same names.
 */
package com.melralin.remote.entities.bookshelf.history

import com.google.gson.annotations.SerializedName

/**
 * All six URLs are nullable strings kept as received; nothing here picks a size or checks the
 * format.
 */
data class ThumbnailUrlResponse(
    @field:SerializedName("url")
    val url: String?,
    @field:SerializedName("titleLargeUrl")
    val titleLargeUrl: String?,
    @field:SerializedName("titleMediumUrl")
    val titleMediumUrl: String?,
    @field:SerializedName("titleVerticalUrl")
    val titleVerticalUrl: String?,
    @field:SerializedName("titleHorizontalUrl")
    val titleHorizontalUrl: String?,
    @field:SerializedName("titleSquareUrl")
    val titleSquareUrl: String?,
)
