/*
 * A generic RecyclerView holder that keeps one data binding, sets a single layout variable per
 * item and applies it at once.
 */
package com.melralin.search.views

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolderBinding<T>(val itemBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(variableId: Int, item: T) {
        itemBinding.setVariable(variableId, item)
        itemBinding.executePendingBindings()
    }
}
