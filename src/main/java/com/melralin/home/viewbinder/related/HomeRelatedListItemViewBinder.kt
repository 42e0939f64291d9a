/*
 * Binds one related-title entry into a data-binding row and passes taps back out through one
 * shared LiveData. onCreateViewHolder inflates the row layout. onBindViewHolder wraps each item,
 * together with the binder's itemClickLiveData, in a ViewBinderModel and sets it as the layout's
 * viewBinderModel variable. When the layout calls onItemClick, that item is pushed to whoever
 * observes the LiveData.
 */
package com.melralin.home.viewbinder.related

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.BR
import com.melralin.home.databinding.HomeListItemRelatedBinding
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.ItemViewBinder

class HomeRelatedListItemViewBinder :
    ItemViewBinder<HomeRelatedListItemViewBinder.RelatedItemModel, BaseViewHolderBinding<HomeRelatedListItemViewBinder.ViewBinderModel>>() {

    /**
     * Every row bound by this binder shares this one instance, so it holds the last tapped item,
     * and a new observer receives that item when it subscribes.
     */
    val itemClickLiveData: MutableLiveData<RelatedItemModel> = MutableLiveData()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: RelatedItemModel
    ) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val itemBinding = HomeListItemRelatedBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(itemBinding)
    }

    data class RelatedItemModel(
        val titleId: Int,
        val level: String,
        val titleSubject: String,
        val author: String,
        val contentType: TitleContentType,
        val thumbnailUrl: String
    )

    data class ViewBinderModel(
        val relatedItemModel: RelatedItemModel,
        private val itemClickLiveData: MutableLiveData<RelatedItemModel>
    ) {

        fun onItemClick() {
            // Uses setValue, so it must run on the main thread. Tapping the same item twice emits
            // it twice.
            itemClickLiveData.value = relatedItemModel
        }
    }
}
