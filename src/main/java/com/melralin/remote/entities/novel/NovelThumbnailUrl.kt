/*
 * Holds six image URL strings for a novel's thumbnail, each filled by Gson from its annotated JSON
 * key.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

/**
 * All six fields are nullable, so callers must allow for any URL being absent.
 */
data class NovelThumbnailUrl(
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
