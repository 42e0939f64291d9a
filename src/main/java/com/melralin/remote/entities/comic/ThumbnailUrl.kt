/*
 * Groups the image URLs for a comic title, which Gson fills from the matching JSON keys.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

/**
 * All six URLs are nullable Strings, and a missing key yields null, so callers need a null check
 * before using one.
 */
data class ThumbnailUrl (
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
