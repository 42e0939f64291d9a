/*
 * Renders HashTagItem rows for a MultiType list: onCreateViewHolder wraps an inflated favorite-row
 * binding in a holder, and onBindViewHolder routes row clicks to the listener and passes the item
 * to the layout under the hashtagItem variable.
 */
package com.melralin.search_filter.views.main.hashtag

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.search_filter.BR
import com.melralin.search_filter.databinding.ItemHashtagFavoriteBinding
import com.melralin.search_filter.models.HashTagItem
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class HashTagFavoriteViewBinder(
    private val itemClickListener: HashTagClickListener,
) :
    ItemViewBinder<HashTagItem, BaseViewHolderBinding<HashTagItem>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<HashTagItem>, item: HashTagItem) {

        // Set on every bind so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener {
            itemClickListener.onHashTagItemClick(item)
        }

        holder.bind(BR.hashtagItem, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolderBinding<HashTagItem> {

        val binding = ItemHashtagFavoriteBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
}
