/*
 * Tells DiffUtil how the rent/buy list changed between two snapshots of mixed element types. Only
 * pairs where both elements are BookshelfRentBuyItem can match: titleId decides identity, and
 * data-class equality decides content. Any other pairing is reported as different, so such rows
 * are removed and reinserted on every diff.
 */
package com.melralin.bookshelf.views.tabs.rent_buy.list

import androidx.recyclerview.widget.DiffUtil

import com.melralin.bookshelf.views.tabs.rent_buy.model.BookshelfRentBuyItem

class RentBuyListDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return if (oldItem is BookshelfRentBuyItem && newItem is BookshelfRentBuyItem) {
            oldItem.titleId == newItem.titleId
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return if (oldItem is BookshelfRentBuyItem && newItem is BookshelfRentBuyItem) {
            // Data-class equality compares every field, including status, chargeType and type.
            oldItem == newItem
        } else {
            false
        }
    }
}
