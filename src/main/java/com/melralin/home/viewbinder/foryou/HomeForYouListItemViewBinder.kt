/*
 * Renders one tile of a horizontal list, sizing each tile so that MAX_ITEM tiles fit across the
 * display width minus a fixed margin. It reports taps through a LiveData that the binder owns.
 * onCreateViewHolder inflates the layout and fixes the tile width. onBindViewHolder wraps the item
 * and that LiveData in a ViewBinderModel and binds it to the layout's viewBinderModel variable.
 * When onItemClick is called, it posts its item to the shared LiveData, so every tile from one
 * binder instance reports through a single stream.
 */
package com.melralin.home.viewbinder.foryou

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.dpToPx
import com.melralin.home.BR
import com.melralin.home.databinding.HomeListItemForYouBinding
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.ItemViewBinder

class HomeForYouListItemViewBinder :
    ItemViewBinder<HomeForYouListItemViewBinder.ForYouItemModel, BaseViewHolderBinding<HomeForYouListItemViewBinder.ViewBinderModel>>() {

    /**
     * One LiveData is shared by every tile this binder creates, so observers see only the most
     * recently tapped item.
     */
    val itemClickLiveData: MutableLiveData<ForYouItemModel> = MutableLiveData()
    /**
     * In this file MAX_ITEM is used only as the width divisor. It does not limit how many items
     * the list holds.
     */
    val MAX_ITEM = 3

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: ForYouItemModel
    ) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<ViewBinderModel> {
        val binding = HomeListItemForYouBinding.inflate(inflater, parent, false)
        val displayMetrics = DisplayMetrics()
        val windowManager = parent.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Width is measured once, when the holder is created, so a recycled holder keeps the width
        // it was given then.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // 48.dpToPx is subtracted before dividing by MAX_ITEM; integer division drops the
        // remainder. Example: 1080px wide and 144 subtracted gives (1080 - 144) / 3 = 312px per
        // tile.
        val w = (displayMetrics.widthPixels - 48.dpToPx) / MAX_ITEM
        // The layout params are replaced with plain ViewGroup.LayoutParams: a fixed computed width
        // and a wrap-content height.
        binding.llItemForYou.layoutParams = ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolderBinding(binding)
    }

    data class ForYouItemModel(
        val id: Int,
        val title: String,
        val author: String,
        val thumbnailUrl: String,
        val contentType: TitleContentType
    )

    data class ViewBinderModel(
        val forYouItemModel: ForYouItemModel,
        private val itemClickLiveData: MutableLiveData<ForYouItemModel>,
    ) {
        fun onItemClick() {
            // This uses setValue, so it must run on the main thread. Tapping the same tile twice
            // posts the equal item again, and observers are notified each time.
            itemClickLiveData.value = forYouItemModel
        }
    }
}
