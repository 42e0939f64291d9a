/*
 * Binds one hashtag card inside a MultiType list. Each bind wraps the item and the binder's shared
 * click LiveData in a ViewBinderModel and hands it to the layout through a data-binding variable.
 * The layout calls onItemClick, which pushes that item into the LiveData for whoever observes it.
 */
package com.melralin.home.viewbinder.hashtag

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.BR
import com.melralin.home.databinding.HomeListItemHashtagBinding
import com.drakeet.multitype.ItemViewBinder

class HomeHashTagListItemViewBinder :
    ItemViewBinder<HomeHashTagListItemViewBinder.HashTagItemModel, BaseViewHolderBinding<HomeHashTagListItemViewBinder.ViewBinderModel>>() {

    /**
     * One instance is shared by every row this binder binds. LiveData keeps the last value, so a
     * newly attached observer at once receives the most recently clicked item.
     */
    val itemClickLiveData = MutableLiveData<HashTagItemModel>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: HashTagItemModel
    ) {
        // A fresh model is built on every bind, so a recycled row always clicks through with its
        // current item.
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val binding = HomeListItemHashtagBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class ViewBinderModel(
        val hashTagItemModel: HashTagItemModel,
        private val itemClickLiveData: MutableLiveData<HashTagItemModel>
    ) {
        fun onItemClick() {
            // LiveData.setValue must run on the main thread, which holds for click callbacks from
            // the layout.
            itemClickLiveData.value = hashTagItemModel
        }
    }

    data class HashTagItemModel(
        val id: Int,
        val name: String,
        val age:String,
        val gender: String,
        val favoriteCount:Int,
        val titleCount:Int
    )
}
