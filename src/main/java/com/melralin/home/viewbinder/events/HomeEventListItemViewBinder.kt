/*
 * Binds one event row in a MultiType list. Each bind wraps the item, together with this binder's
 * shared click live data, in a ViewBinderModel and passes it to the layout's viewBinderModel
 * variable. When the layout calls onItemClick, the item is posted to itemClickLiveData for whoever
 * observes this binder.
 */
package com.melralin.home.viewbinder.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.databinding.HomeListItemEventBinding
import com.drakeet.multitype.ItemViewBinder

class HomeEventListItemViewBinder :
        ItemViewBinder<HomeEventListItemViewBinder.EventItemModel, BaseViewHolderBinding<HomeEventListItemViewBinder.ViewBinderModel>>() {

    /**
     * Every row this binder creates shares this one instance, so a single observer sees clicks
     * from all rows.
     */
    val itemClickLiveData = MutableLiveData<EventItemModel>()

    override fun onBindViewHolder(holder: BaseViewHolderBinding<ViewBinderModel>, item: EventItemModel) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<ViewBinderModel> {
        return HomeListItemEventBinding.inflate(inflater, parent, false).let {
            BaseViewHolderBinding(it)
        }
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

    data class ViewBinderModel (
        val eventItemModel: EventItemModel,
        private val itemClickLiveData: MutableLiveData<EventItemModel>
    ) {
        fun onItemClick() {
            // Setting value must happen on the main thread; clicking the same item again emits it
            // again.
            itemClickLiveData.value = eventItemModel
        }
    }
}
