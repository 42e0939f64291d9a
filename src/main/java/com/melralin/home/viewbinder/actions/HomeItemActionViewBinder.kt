/*
 * Renders one action row in a MultiType list and reports taps on it. onCreateViewHolder inflates
 * the row layout into a generic binding holder. onBindViewHolder wraps each ItemModel, together
 * with the shared click LiveData, in a ViewBinderModel and hands it to the layout's
 * viewBinderModel variable. A tap calls onItemClick, which publishes the tapped item to
 * itemClickLiveData for whoever observes the binder.
 */
package com.melralin.home.viewbinder.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.databinding.HomeItemActionBinding
import com.melralin.home.model.ActionType
import com.drakeet.multitype.ItemViewBinder

class HomeItemActionViewBinder :
    ItemViewBinder<HomeItemActionViewBinder.ItemModel, BaseViewHolderBinding<HomeItemActionViewBinder.ViewBinderModel>>() {

    object Binding {
        /**
         * Lets the layout set an icon from a drawable resource id through the imageAction
         * attribute.
         */
        @BindingAdapter("imageAction")
        @JvmStatic
        fun setImageAction(imageView: ImageView, @DrawableRes imageAction: Int) {
            imageView.setImageResource(imageAction)
        }
    }

    /**
     * One instance is shared by all rows, so observers see only the most recently tapped item.
     */
    val itemClickLiveData = MutableLiveData<ItemModel>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: ItemModel
    ) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val binding = HomeItemActionBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class ViewBinderModel(
        val itemModel: ItemModel,
        private val itemClickLiveData: MutableLiveData<ItemModel>
    ) {
        fun onItemClick() {
            // This sets value rather than posting it, so it must run on the main thread, as click
            // handlers do.
            itemClickLiveData.value = itemModel
        }
    }

    data class ItemModel(
        val type: ActionType,
        val name: String,
        @DrawableRes val image: Int
    )
}
