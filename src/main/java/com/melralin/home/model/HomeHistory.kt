/*
 * Holds one read title for the home history; only favorite can change after construction.
 */
package com.melralin.home.model

import java.util.Date

data class HomeHistory(
    val titleId: Int,
    val level: String,
    val type: String,
    val titleSubject: String,
    val author: String,
    val thumbnailUrl: String,
    val lastReadDateTime: Date?,
    var favorite: Boolean,
)
