/*
 * Immutable value holder for a thumbnail URL plus five title image URL variants.
 */
package com.melralin.splash.models.restore_history

data class ThumbnailUrl(
    val url: String,
    val titleLargeUrl: String,
    val titleMediumUrl: String,
    val titleVerticalUrl: String,
    val titleHorizontalUrl: String,
    val titleSquareUrl: String,
)
