/*
 * Lets DiffUtil compare old and new nested history lists, where only HistoryItemModel entries can
 * ever match.
 */
package com.melralin.home.viewbinder.history

import androidx.recyclerview.widget.DiffUtil

class HomeHistoryDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    /**
     * Identity requires full equality, so a non-history entry, or a history item with any changed
     * field, is treated as removed and inserted again.
     */
    override fun areItemsTheSame(oldItemPos: Int, newItemPos: Int) =
        oldList[oldItemPos] is HomeHistoryListItemViewBinder.HistoryItemModel &&
                newList[newItemPos] is HomeHistoryListItemViewBinder.HistoryItemModel &&
                oldList[oldItemPos] == newList[newItemPos]

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame accepted, which are already fully
     * equal, so the titleId check holds for each of them.
     */
    override fun areContentsTheSame(oldItemPos: Int, newItemPos: Int) =
        oldList[oldItemPos] is HomeHistoryListItemViewBinder.HistoryItemModel &&
                newList[newItemPos] is HomeHistoryListItemViewBinder.HistoryItemModel &&
                (oldList[oldItemPos] as HomeHistoryListItemViewBinder.HistoryItemModel).titleId == (newList[newItemPos] as HomeHistoryListItemViewBinder.HistoryItemModel).titleId
}
