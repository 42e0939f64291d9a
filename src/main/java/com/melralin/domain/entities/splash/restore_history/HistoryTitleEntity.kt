/*
 * Immutable value grouping restore-history titles with the paging start index and total item
 * count.
 */
package com.melralin.domain.entities.splash.restore_history

data class HistoryTitleEntity(
    val type: String,
    val title: String,
    val list: List<RestoreTitleEntity>,
    val startIndex: Int,
    val totalItemCount: Int
)
