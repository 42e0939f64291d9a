/*
 * Generic RecyclerView holder over a data binding. bind sets one layout variable and runs pending
 * bindings at once, so a recycled row shows the new item.
 */
package com.melralin.subscription.views

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolderBinding<T>(val itemBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(variableId: Int, item: T) {
        itemBinding.setVariable(variableId, item)
        itemBinding.executePendingBindings()
    }

}
