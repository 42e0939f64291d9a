/*
 * Renders a top banner row in a MultiType list. onCreateViewHolder inflates the banner layout into
 * a BaseViewHolderBinding, and onBindViewHolder passes each Banner to the layout's banner variable
 * and forwards taps on the whole row to an optional listener.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.databinding.ItemTopBannerBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class TopBannerViewBinder(
    private val itemBannerClickListener: ItemBannerClickListener? = null
) :
    ItemViewBinder<TopBannerViewBinder.Banner, BaseViewHolderBinding<TopBannerViewBinder.Banner>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<Banner>, item: Banner) {
        holder.bind(BR.banner, item)
        // A new click listener is set on every bind because the lambda captures the current item,
        // so a recycled row reports the banner it now shows. With no listener, a tap does nothing.
        holder.itemView.setOnClickListener {
            itemBannerClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<Banner> {
        val binding = ItemTopBannerBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    interface ItemBannerClickListener {
        fun itemClick(banner: Banner)
    }

    data class Banner(
        val url: String,
        val deepLinkUrl: String?,
        val target: String,
        val optionalParam: String
    )
}
