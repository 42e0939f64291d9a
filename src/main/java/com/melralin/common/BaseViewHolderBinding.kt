/*
 * A data-binding row holder whose bind sets one variable by its generated id and flushes bindings
 * at once, so a recycled row shows its new item before it is drawn.
 */
package com.melralin.common

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolderBinding<T : Any>(
    val itemBinding: ViewDataBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(variableId: Int, item: T?) {
        itemBinding.setVariable(variableId, item)
        itemBinding.executePendingBindings()
    }
}
