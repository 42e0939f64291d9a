/*
 * Turns line banner data into list rows, binds them into a multitype list and reports clicks
 * through one shared LiveData. LineBannerMapper converts source banners into ItemBannerModel
 * values and sets the divider flag from the section. The binder then wraps each item in a
 * ViewBinderModel for the inflated layout. Every row's model holds the same itemClickLiveData, so
 * a click on any row makes its banner the latest value that observers of the binder receive.
 */
package com.melralin.home.viewbinder.line_banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.BR
import com.melralin.home.databinding.HomeLineBannerBinding
import com.melralin.home.model.HomeLineBanner
import com.melralin.home.model.HomePositionSection
import com.drakeet.multitype.ItemViewBinder

class HomeLineBannerViewBinder :
    ItemViewBinder<HomeLineBannerViewBinder.ItemBannerModel, BaseViewHolderBinding<HomeLineBannerViewBinder.ViewBinderModel>>() {

    /**
     * All rows bound by this binder share this LiveData, and observers see the most recently
     * clicked banner. Its value setter must be called on the main thread.
     */
    val itemClickLiveData = MutableLiveData<ItemBannerModel>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: ItemBannerModel
    ) {
        // A fresh model is built on each bind, so a reused holder always refers to the item now in
        // its position.
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolderBinding<ViewBinderModel>(
            HomeLineBannerBinding.inflate(inflater, parent, false)
        )

    data class ViewBinderModel(
        val itemBannerModel: ItemBannerModel,
        private val navigateClickLiveData: MutableLiveData<ItemBannerModel>,
    ) {

        fun onClickItem() {
            navigateClickLiveData.value = itemBannerModel
        }
    }

    data class ItemBannerModel(
        val imageUrl: String,
        val subject: String,
        val isShowDivider: Boolean,
        val deepLink: String,
    )

    class LineBannerMapper {
        fun map(input: HomeLineBanner.LineBanner, isShowDivider: Boolean) = ItemBannerModel(
            imageUrl = input.imgUrl,
            subject = input.subject,
            deepLink = input.deepLink,
            isShowDivider = isShowDivider
        )

        fun mapList(inputs: List<HomeLineBanner.LineBanner>, position: HomePositionSection): List<ItemBannerModel> =
            mutableListOf<ItemBannerModel>().apply {
                // For example, three banners in TOP give dividers false, false, false, while in
                // any other section they give true, false, false.
                if (position == HomePositionSection.TOP) {
                    inputs.forEach { input ->
                        this.add(this@LineBannerMapper.map(input, false))
                    }
                } else {
                    // Only the first banner outside the top section shows a divider
                    inputs.forEachIndexed { index, input ->
                        if (index == 0) {
                            this.add(this@LineBannerMapper.map(input, true))
                        } else {
                            this.add(this@LineBannerMapper.map(input, false))
                        }
                    }
                }
            }
    }
}
