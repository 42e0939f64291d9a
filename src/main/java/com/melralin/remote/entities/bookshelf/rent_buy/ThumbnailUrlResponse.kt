/*
 * Holds the image URLs Gson reads from a JSON response, one nullable string per key, so any key
 * missing from the payload leaves its field null.
 */
package com.melralin.remote.entities.bookshelf.rent_buy

import com.google.gson.annotations.SerializedName

data class ThumbnailUrlResponse(
    @SerializedName("url")
    val url: String?,
    @SerializedName("titleLargeUrl")
    val titleLargeUrl: String?,
    @SerializedName("titleMediumUrl")
    val titleMediumUrl: String?,
    @SerializedName("titleVerticalUrl")
    val titleVerticalUrl: String?,
    @SerializedName("titleHorizontalUrl")
    val titleHorizontalUrl: String?,
    @SerializedName("titleSquareUrl")
    val titleSquareUrl: String?
)
