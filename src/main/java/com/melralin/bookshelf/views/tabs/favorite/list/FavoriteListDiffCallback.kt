/*
 * Compares two row lists for DiffUtil, matching only BookshelfFavoriteItem entries: rows of any
 * other type are never the same item, so DiffUtil removes and re-inserts them. Items match by
 * titleId, and their contents match by equals. When a matched item differs in selection, editing
 * or notification fields, a payload Bundle is returned so the adapter can redraw just those views.
 */
package com.melralin.bookshelf.views.tabs.favorite.list

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.melralin.bookshelf.views.tabs.favorite.model.BookshelfFavoriteItem

class FavoriteListDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
): DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return oldItem is BookshelfFavoriteItem && newItem is BookshelfFavoriteItem
                && oldItem.titleId == newItem.titleId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return if (oldItem is BookshelfFavoriteItem && newItem is BookshelfFavoriteItem) {
            oldItem == newItem
        } else
            false
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (oldItem is BookshelfFavoriteItem && newItem is BookshelfFavoriteItem) {
            // getChangePayload is reached only for matched items whose contents differ; any change
            // in these four fields is enough for a partial update.
            if (oldItem.isSelected != newItem.isSelected
                || oldItem.isEditing != newItem.isEditing
                || oldItem.isAlarmOn != newItem.isAlarmOn
                || oldItem.isAppNotificationEnabled != newItem.isAppNotificationEnabled) {

                // The Bundle always holds true, and BookshelfFavoriteViewBinder only checks that
                // payloads are present, not what they contain.
                return PayloadBundle().createActionSelectedBundle(true)
            }
        }

        // The default returns null, so a change outside those four fields, such as a new
        // updatedDate, leads to a full rebind.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

    class PayloadBundle {
        fun createActionSelectedBundle(isChanged: Boolean): Bundle {
            return Bundle().apply {
                putSerializable(EXTRA_DATA_CHANGED, isChanged)
            }
        }

        companion object {
            const val EXTRA_DATA_CHANGED = "data_changed"
        }
    }
}
