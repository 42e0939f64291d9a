/*
 * Binds a RectangleTitle into a data-bound rectangle row of a MultiType list and forwards taps to
 * TitleClickEvent with the item's id and content type. Unlike RectangleGenreBinder, it draws no
 * discount badge; everything shown comes from the layout's rectangleTitle variable.
 */
package com.melralin.search_filter.views.genre

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.search_filter.BR
import com.melralin.search_filter.databinding.ItemRectangleBinding
import com.melralin.search_filter.models.RectangleTitle
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.melralin.search_filter.views.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder

class RectangleSearchViewBinder(
    private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<RectangleTitle, BaseViewHolderBinding<RectangleTitle>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolderBinding<RectangleTitle>(
            ItemRectangleBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: BaseViewHolderBinding<RectangleTitle>, item: RectangleTitle) {
        // The listener is reassigned on every bind, so a recycled row reports the item it now
        // shows.
        holder.itemView.setOnClickListenerFastCheck {
            titleClickEvent.onTitleClick(item.id, item.contentType)
        }
        holder.bind(BR.rectangleTitle, item)
    }
}
