/*
 * Shows a sale section's title as its own list row by passing the SaleTitleHeaderModel straight to
 * data binding, with no view logic of its own.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.databinding.ItemSaleTitleHeaderBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class SaleTitleHeaderViewBinder : ItemViewBinder<SaleTitleHeaderViewBinder.SaleTitleHeaderModel,
        BaseViewHolderBinding<SaleTitleHeaderViewBinder.SaleTitleHeaderModel>>() {

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): BaseViewHolderBinding<SaleTitleHeaderModel> {
        return BaseViewHolderBinding(ItemSaleTitleHeaderBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
            holder: BaseViewHolderBinding<SaleTitleHeaderModel>,
            item: SaleTitleHeaderModel
    ) {
        // The layout must declare a variable named saleTitleHeader, because binding goes through
        // that BR id, taken from the base-adapters BR class.
        holder.bind(BR.saleTitleHeader, item)
    }

    data class SaleTitleHeaderModel(val name: String)

}
