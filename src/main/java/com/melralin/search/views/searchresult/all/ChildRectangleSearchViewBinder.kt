/*
 * Renders one RectangleTitle in the all-search results through a generic BaseViewHolderBinding. On
 * each bind, a click forwards the title's id and contentType to TitleClickEvent, and the title is
 * then handed to the layout as childRectangle.
 */
package com.melralin.search.views.searchresult.all

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR

import com.melralin.search.databinding.ItemAllSearchChildRectangleBinding
import com.melralin.search.models.RectangleTitle
import com.melralin.search.views.BaseViewHolderBinding
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder

class ChildRectangleSearchViewBinder constructor(
    private val titleClickEvent: TitleClickEvent
): ItemViewBinder<RectangleTitle, BaseViewHolderBinding<RectangleTitle>>() {
    override fun onBindViewHolder(holder: BaseViewHolderBinding<RectangleTitle>, item: RectangleTitle) {
       // Set again on every bind, capturing the current item, so a reused holder never reports the
       // id or content type of an earlier title.
       holder.itemView.setOnClickListener {
           titleClickEvent.onTitleClick(item.id, item.contentType)
       }
        holder.bind(BR.childRectangle, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<RectangleTitle> {
        val binding = ItemAllSearchChildRectangleBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
}
