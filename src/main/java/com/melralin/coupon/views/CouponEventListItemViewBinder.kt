/*
 * Binds event rows in a multitype list. Each row's binding gets a model that pairs its event item
 * with the binder's one click LiveData, so a tap on any row publishes that row's item to whoever
 * observes itemClickLiveData.
 */
package com.melralin.coupon.views

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.coupon.databinding.CouponListItemEventBinding
import com.melralin.coupon.models.EnumEventType
import com.drakeet.multitype.ItemViewBinder

class CouponEventListItemViewBinder : ItemViewBinder<CouponEventListItemViewBinder.EventItemModel, BaseViewHolderBinding<CouponEventListItemViewBinder.ViewBinderModel>>() {

    /**
     * Every row of this binder shares this LiveData, and it keeps the last clicked item, so a new
     * observer receives that item as well.
     */
    val itemClickLiveData = MutableLiveData<EventItemModel>()

    override fun onBindViewHolder(holder: BaseViewHolderBinding<ViewBinderModel>, item: EventItemModel) {
        // A fresh model is built on each bind, so a recycled holder always refers to its current
        // item.
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<ViewBinderModel> {
        return BaseViewHolderBinding(CouponListItemEventBinding.inflate(inflater, parent, false))
    }

    data class EventItemModel(
        val index: Int,
        val thumbnailImageUrl: String,
        val target: String,
        val id: String,
        val targetLink: String,
        val type: EnumEventType,
        val targetUrl: String,
        val nextUrl: String,
        val titleId: Int
    )

    data class ViewBinderModel(val eventItemModel: EventItemModel, private val itemClickLiveData: MutableLiveData<EventItemModel>) {
        fun onItemClick() {
            // Setting value must happen on the main thread, which is where click handlers run.
            itemClickLiveData.value = eventItemModel
        }
    }
}
