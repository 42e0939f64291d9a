/*
 * A click handler for one history item. It sends a home event built from the item's fields, then
 * hands the item to HomeFragment.onHistoryClick.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder

class HistoryClickCallback(
    private val history: HomeHistoryListItemViewBinder.HistoryItemModel,
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // A titleId of 0 or below skips the event, but the item is still opened below.
        if (history.titleId > 0) fragment.sendHomeGa4Event(
            history.titleId.toString(),
            fragment.getTitleTypeString(history.contentType),
            history.titleSubject,
            "history"
        )
        fragment.onHistoryClick(history)
    }
}
