/*
 * Holds thumbnail image URLs that Gson maps from JSON keys named exactly as each field, and any of
 * them may be null.
 */
package com.melralin.remote.entities.bookshelf.favorite

import com.google.gson.annotations.SerializedName

/**
 * Being a data class gives value equality and copy() over all six URL fields.
 */
data class ThumbnailUrlResponse (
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
