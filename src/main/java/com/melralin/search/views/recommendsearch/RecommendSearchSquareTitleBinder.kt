/*
 * Adapts SquareTitle items for a MultiType list. It inflates ItemRecommendSquareBinding rows
 * inside BaseViewHolderBinding holders, and on each bind it wires the row click to the injected
 * listener and passes the item to the holder under BR.recommendSearch.
 */
package com.melralin.search.views.recommendsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.search.BR
import com.melralin.search.databinding.ItemRecommendSquareBinding
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * Every row this binder creates shares this one listener.
 */
class RecommendSearchSquareTitleBinder(private val itemClickListener: RecommendSearchClickListener) :
    ItemViewBinder<SquareTitle, BaseViewHolderBinding<SquareTitle>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<SquareTitle> =
        BaseViewHolderBinding(
            ItemRecommendSquareBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<SquareTitle>,
        item: SquareTitle
    ) {
        // The click handler is set again on every bind, so a recycled view reports the item it
        // shows now rather than an earlier one.
        holder.itemView.setOnClickListenerFastCheck {
            itemClickListener.onRecommendSearchClick(item)
        }
        holder.bind(BR.recommendSearch, item)
    }
}
