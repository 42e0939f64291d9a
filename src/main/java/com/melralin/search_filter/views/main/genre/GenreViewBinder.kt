/*
 * Renders GenreItem rows for a MultiType list: onCreateViewHolder wraps an inflated item binding
 * in a holder, then onBindViewHolder wires the click to the listener and passes the item to the
 * layout.
 */
package com.melralin.search_filter.views.main.genre

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.search_filter.BR
import com.melralin.search_filter.databinding.ItemGenreBinding
import com.melralin.search_filter.models.GenreItem
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class GenreViewBinder(
    private val itemClickListener: GenreClickListener,
) :
    ItemViewBinder<GenreItem, BaseViewHolderBinding<GenreItem>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<GenreItem>, item: GenreItem) {

        // Reset on every bind so a recycled row reports its current item, not a stale one.
        holder.itemView.setOnClickListener {
            itemClickListener.onGenreItemClick(item)
        }

        holder.bind(BR.genreItem, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolderBinding<GenreItem> {

        val binding = ItemGenreBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
}
