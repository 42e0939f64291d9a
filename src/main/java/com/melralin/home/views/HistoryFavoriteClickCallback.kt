/*
 * A no-argument click handler that passes a history item, captured at construction, to
 * HomeFragment.onHistoryFavoriteClick.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder

class HistoryFavoriteClickCallback(
    private val fragment: HomeFragment,
    private val history: HomeHistoryListItemViewBinder.HistoryItemModel
) : () -> Unit {
    override fun invoke() {
        fragment.onHistoryFavoriteClick(history)
    }
}
