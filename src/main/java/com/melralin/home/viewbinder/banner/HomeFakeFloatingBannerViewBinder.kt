/*
 * Fills a list slot with a fixed banner layout that takes no data. onCreateViewHolder inflates the
 * layout into a binding holder, and onBindViewHolder does nothing, so what the slot shows comes
 * only from the layout itself.
 */
package com.melralin.home.viewbinder.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.databinding.HomeFakeFloatingBannerLayoutBinding
import com.drakeet.multitype.ItemViewBinder

class HomeFakeFloatingBannerViewBinder :
    ItemViewBinder<HomeFakeFloatingBannerViewBinder.FakeBannerModel, BaseViewHolderBinding<HomeFakeFloatingBannerViewBinder.FakeBannerModel>>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<FakeBannerModel> {
        val binding = HomeFakeFloatingBannerLayoutBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<FakeBannerModel>,
        item: FakeBannerModel
    ) {
        //NOOP
    }

    /**
     * As a single object, every item of this type equals every other.
     */
    object FakeBannerModel

}
