/*
 * Compares two history lists for DiffUtil so the adapter can apply minimal updates; the lists may
 * hold any type, but only BookshelfHistoryItem entries are ever matched.
 */
package com.melralin.bookshelf.views.tabs.history.list

import androidx.recyclerview.widget.DiffUtil
import com.melralin.bookshelf.views.tabs.history.model.BookshelfHistoryItem

class HistoryListDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Two rows are the same title when their titleId matches; entries of any other type never
        // match, so they are removed and reinserted.
        return old is BookshelfHistoryItem && new is BookshelfHistoryItem && old.titleId == new.titleId
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // DiffUtil asks this only for pairs already matched above, so the false branch only guards
        // non-history entries.
        return if (old is BookshelfHistoryItem && new is BookshelfHistoryItem) {
            old == new
        } else {
            false
        }
    }
}
