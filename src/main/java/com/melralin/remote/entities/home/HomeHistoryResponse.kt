/*
 * Wraps a list of history entries, each with a read time and favorite flag.
 */
package com.melralin.remote.entities.home

data class HomeHistoryResponse(
    val list: List<HomeHistory>
) {
    /**
     * Only thumbnailUrl may be null.
     */
    data class HomeHistory(
        val id: Int,
        val name: String,
        val author: String,
        val level: String,
        val _type: String,
        val readAt: String,
        val thumbnailUrl: String?,
        val favorite: Boolean
    )
}
