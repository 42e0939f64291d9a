/*
 * Renders HashTag items in the recommend search list. onCreateViewHolder inflates the hashtag row
 * layout into a shared view-holder wrapper. onBindViewHolder attaches a click handler that
 * forwards the item to the listener, then binds the item to the layout.
 */
package com.melralin.search.views.recommendsearch

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.search.BR
import com.melralin.search.databinding.ItemRecommendHashtagBinding
import com.melralin.search.models.HashTag
import com.melralin.search.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class RecommendSearchHashTagBinder(
    private val itemClickListener: RecommendSearchClickListener,
) : ItemViewBinder<HashTag, BaseViewHolderBinding<HashTag>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<HashTag>, item: HashTag) {
        // The handler is set on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListenerFastCheck {
            itemClickListener.onRecommendSearchClick(item)
        }
        // BR.hashTagSearch must match the variable name declared in the hashtag row layout.
        holder.bind(BR.hashTagSearch, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<HashTag> {
        // attachToParent is false because RecyclerView adds the row itself.
        val binding = ItemRecommendHashtagBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
}
