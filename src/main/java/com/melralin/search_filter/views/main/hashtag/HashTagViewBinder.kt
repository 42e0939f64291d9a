/*
 * Binds HashTagItem rows for a MultiType adapter. Each row inflates ItemHashtagBinding and hands
 * the item to the layout's hashtagItem binding variable. Taps are forwarded to the supplied
 * HashTagClickListener.
 */
package com.melralin.search_filter.views.main.hashtag

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.search_filter.BR
import com.melralin.search_filter.databinding.ItemHashtagBinding
import com.melralin.search_filter.models.HashTagItem
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class HashTagViewBinder(
    private val itemClickListener: HashTagClickListener
) : ItemViewBinder<HashTagItem, BaseViewHolderBinding<HashTagItem>>() {
    override fun onBindViewHolder(holder: BaseViewHolderBinding<HashTagItem>, item: HashTagItem) {
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows, not the one it was created for.
        holder.itemView.setOnClickListenerFastCheck {
            itemClickListener.onHashTagItemClick(item)
        }

        holder.bind(BR.hashtagItem, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<HashTagItem> {
        return BaseViewHolderBinding(
            ItemHashtagBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
