/*
 * Groups the image URL variants that Gson reads from the JSON keys of the same names.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Kotlin gives the class a no-arg constructor and keys
 * missing from the JSON stay empty, not null.
 */
data class ThumbnailUrl(
    @SerializedName("titleHorizontalUrl")
    val titleHorizontalUrl: String = "",
    @SerializedName("titleLargeUrl")
    val titleLargeUrl: String = "",
    @SerializedName("titleMediumUrl")
    val titleMediumUrl: String = "",
    @SerializedName("titleSquareUrl")
    val titleSquareUrl: String = "",
    @SerializedName("titleVerticalUrl")
    val titleVerticalUrl: String = "",
    @SerializedName("url")
    val url: String = ""
)
