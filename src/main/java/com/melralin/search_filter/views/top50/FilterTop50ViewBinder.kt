/*
 * Binds FilterItem rows into a MultiType list. Each row inflates ItemFilterBinding inside a
 * BaseViewHolderBinding and sets the item as its data-binding variable. Taps are forwarded to the
 * FilterSelectEvent passed to the constructor.
 */
package com.melralin.search_filter.views.top50

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.search_filter.BR
import com.melralin.search_filter.databinding.ItemFilterBinding
import com.melralin.search_filter.models.FilterItem
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class FilterTop50ViewBinder(val filterSelectEvent: FilterSelectEvent) : ItemViewBinder<FilterItem, BaseViewHolderBinding<FilterItem>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<FilterItem> {
        return BaseViewHolderBinding(ItemFilterBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolderBinding<FilterItem>, item: FilterItem) {
        // The position is read when the tap happens, not at bind time, so a tap on the first row
        // passes true as isSelectedAll.
        holder.itemView.setOnClickListenerFastCheck { filterSelectEvent.onFilterSelect(item, holder.adapterPosition == 0) }
        holder.bind(BR.item, item)
    }



}
