/*
 * Supplies a RecyclerView row for a placeholder banner item. It inflates the row's layout and
 * binds nothing, so the row shows only what the layout itself contains.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melralin.comic_novel.databinding.ItemFakeTopBannerBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class FakeTopBannerViewBinder :
    ItemViewBinder<FakeTopBannerViewBinder.FakeTopBanner, BaseViewHolderBinding<FakeTopBannerViewBinder.FakeTopBanner>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<FakeTopBanner>, item: FakeTopBanner) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<FakeTopBanner> {
        val binding = ItemFakeTopBannerBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    /**
     * The id is the only field, so as a data class it is what tells otherwise identical
     * placeholder items apart.
     */
    data class FakeTopBanner(val id: Int)
}
