/*
 * Binds gift-title rows. Each ItemGiftTitle is wrapped in a ViewBinder that also holds the
 * binder's single itemClickLiveData, and that wrapper is set as the layout's giftTitleViewBinder
 * variable. A click wired in the layout calls onItemClick, which puts the clicked title into the
 * LiveData for whoever observes the binder.
 */
package com.melralin.gift_list.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.domain.entities.TitleLevel
import com.melralin.gift_list.databinding.ItemGiftTitleBinding
import com.drakeet.multitype.ItemViewBinder

class ItemGiftTitleViewBinder :
    ItemViewBinder<ItemGiftTitleViewBinder.ItemGiftTitle, BaseViewHolderBinding<ItemGiftTitleViewBinder.ViewBinder>>() {

    /**
     * One LiveData is shared by all rows, so observers get only the latest clicked title; clicking
     * the same title again still emits.
     */
    val itemClickLiveData = MutableLiveData<ItemGiftTitle>()

    override fun onBindViewHolder(holder: BaseViewHolderBinding<ViewBinder>, item: ItemGiftTitle) {
        // A new ViewBinder is made on each bind, so a recycled holder never keeps the previous
        // item.
        holder.bind(BR.giftTitleViewBinder, ViewBinder(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinder> {
        return BaseViewHolderBinding(ItemGiftTitleBinding.inflate(inflater, parent, false))
    }

    data class ItemGiftTitle(
        val thumbnail: String,
        val title: String,
        val author: String,
        val titleId: Int,
        val titleLevel: TitleLevel
    )

    data class ViewBinder(
        val itemGiftTitle: ItemGiftTitle,
        private val itemClickLiveData: MutableLiveData<ItemGiftTitle>
    ) {
        fun onItemClick() {
            // LiveData.setValue must run on the main thread, which holds for click handlers.
            itemClickLiveData.value = itemGiftTitle
        }
    }
}
