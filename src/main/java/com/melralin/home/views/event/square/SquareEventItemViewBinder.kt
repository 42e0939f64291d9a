/*
 * Binds each SquareEventPageItem row of a MultiType list to an inflated SquareEventItemBinding
 * through a generic data-binding view holder. onCreateViewHolder inflates the layout without
 * attaching it to the parent, and onBindViewHolder wraps the item and this binder's two LiveData
 * fields in a fresh model set as the layout's viewBinderModel variable. When the model's click
 * methods run, they write the item into the matching LiveData, so an observer of this binder
 * learns which row was tapped.
 */
package com.melralin.home.views.event.square

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.domain.entities.home.SquareEventPageItem
import com.melralin.home.databinding.SquareEventItemBinding
import com.drakeet.multitype.ItemViewBinder

class SquareEventItemViewBinder :
    ItemViewBinder<SquareEventPageItem, BaseViewHolderBinding<SquareEventItemViewBinder.SquareEventItemViewBinderModel>>() {
    /**
     * Both LiveData fields are shared by every model this binder creates, so clicks from any row
     * land here.
     */
    val itemClickLiveData: MutableLiveData<SquareEventPageItem> = MutableLiveData()
    val buttonClickLiveData: MutableLiveData<SquareEventPageItem> = MutableLiveData()

    /**
     * A new model is built on each bind, so a recycled holder always carries its current item
     * alongside the same pair of LiveData.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<SquareEventItemViewBinderModel>,
        item: SquareEventPageItem
    ) = holder.bind(
        BR.viewBinderModel, SquareEventItemViewBinderModel(item, itemClickLiveData, buttonClickLiveData)
    )

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<SquareEventItemViewBinderModel> {
        val binding = SquareEventItemBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class SquareEventItemViewBinderModel(
        val itemModel: SquareEventPageItem,
        private val itemClickData: MutableLiveData<SquareEventPageItem>,
        val buttonClickLiveData: MutableLiveData<SquareEventPageItem>
    ) {
        /**
         * Assigns value rather than posting it, so observers get the item synchronously and the
         * call must come from the main thread.
         */
        fun onItemClick() {
            itemClickData.value = itemModel
        }

        fun onButtonClick() {
            buttonClickLiveData.value = itemModel
        }
    }

}
