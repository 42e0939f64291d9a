/*
 * Wraps a data-binding layout as a RecyclerView row and binds one item to it through a variable
 * id, then flushes the binding at once so the row shows the item immediately.
 */
package com.melralin.search_filter.views

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolderBinding<T>(val itemBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(variableId: Int, item: T) = itemBinding.run {
        setVariable(variableId, item)
        executePendingBindings()
    }
}
