/*
 * Binds a plain square search-result row in a MultiType list. onCreateViewHolder inflates
 * ItemSquareBinding, and onBindViewHolder hands the item to the layout as squareTitle. A row click
 * reports the item's id and content type to TitleClickEvent; there is no discount badge or rank
 * here.
 */
package com.melralin.search_filter.views.genre

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.search_filter.BR
import com.melralin.search_filter.databinding.ItemSquareBinding
import com.melralin.search_filter.models.SquareTitle
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.melralin.search_filter.views.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder

class SquareSearchViewBinder(private val titleClickEvent: TitleClickEvent) : ItemViewBinder<SquareTitle, BaseViewHolderBinding<SquareTitle>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<SquareTitle>, item: SquareTitle) {
        // The listener is set on every bind, so a recycled row reports the id of its current item.
        holder.itemView.setOnClickListenerFastCheck {
          titleClickEvent.onTitleClick(item.id, item.contentType)
        }

        holder.bind(BR.squareTitle, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<SquareTitle> {
        val binding = ItemSquareBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

}
