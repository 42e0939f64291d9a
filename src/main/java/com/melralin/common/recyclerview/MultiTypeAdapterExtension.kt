package com.melralin.common.recyclerview

import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Replaces the adapter's items with newItems and notifies only the rows that changed, as
 * diffCallback works them out. By default rows are the same item, with the same contents, when
 * they are equal.
 */
fun MultiTypeAdapter.notifyWithDiffUtil(
    newItems: List<Any>,
    diffCallback: DiffUtil.Callback = EqualsDiffCallback(items, newItems),
) {
    val result = DiffUtil.calculateDiff(diffCallback)
    items = newItems
    result.dispatchUpdatesTo(this)
}

private class EqualsDiffCallback(
    private val oldItems: List<Any>,
    private val newItems: List<Any>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
