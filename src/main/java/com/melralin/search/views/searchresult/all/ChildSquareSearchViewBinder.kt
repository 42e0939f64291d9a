/*
 * Renders one SquareTitle card through a generic BaseViewHolderBinding. It is the binder that
 * AllSearchWebNovelViewBinder registers for its horizontal nested list. On each bind, a click
 * sends the title's id and contentType to TitleClickEvent, and the item is then bound to the
 * layout as childSquare.
 */
package com.melralin.search.views.searchresult.all

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR

import com.melralin.search.databinding.ItemAllSearchChildSquareBinding
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.BaseViewHolderBinding
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder

class ChildSquareSearchViewBinder constructor(
    private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<SquareTitle, BaseViewHolderBinding<SquareTitle>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<SquareTitle>,
        item: SquareTitle
    ) {
        // Set again on every bind, capturing this item, so a recycled card reports the title it
        // now shows.
        holder.itemView.setOnClickListener {
            titleClickEvent.onTitleClick(item.id, item.contentType)
        }
        holder.bind(BR.childSquare, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<SquareTitle> {
        val binding = ItemAllSearchChildSquareBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
}
