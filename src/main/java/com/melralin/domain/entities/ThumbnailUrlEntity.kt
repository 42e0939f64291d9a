/*
 * Holds six image URL strings as a plain value; as a data class it compares by content and
 * supports copy.
 */
package com.melralin.domain.entities

data class ThumbnailUrlEntity(
    val url: String,
    val titleLargeUrl: String,
    val titleMediumUrl: String,
    val titleVerticalUrl: String,
    val titleHorizontalUrl: String,
    val titleSquareUrl: String
)
