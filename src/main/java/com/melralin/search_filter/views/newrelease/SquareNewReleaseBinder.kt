/*
 * Renders NewReleaseSquareTitle items in a MultiType list. Each row's view is inflated from the
 * square layout into a BaseViewHolderBinding; each bind makes a click report the item's id and
 * content type to titleClickEvent and sets the layout's squareTitle variable.
 */
package com.melralin.search_filter.views.newrelease

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.search_filter.BR
import com.melralin.search_filter.databinding.ItemNewReleaseSquareBinding
import com.melralin.search_filter.models.NewReleaseSquareTitle
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.melralin.search_filter.views.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder

class SquareNewReleaseBinder(private val titleClickEvent: TitleClickEvent) :
    ItemViewBinder<NewReleaseSquareTitle, BaseViewHolderBinding<NewReleaseSquareTitle>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<NewReleaseSquareTitle>,
        item: NewReleaseSquareTitle,
    ) {
        holder.itemView.apply {
            // Rebound per item since holders are reused, so the click always reports the title
            // currently shown.
            setOnClickListenerFastCheck {
                titleClickEvent.onTitleClick(item.id, item.contentType)
            }
        }
        holder.bind(BR.squareTitle, item)
    }

    /**
     * The row is inflated with the parent for layout params but not attached, which the
     * RecyclerView does itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolderBinding<NewReleaseSquareTitle> =
        ItemNewReleaseSquareBinding.inflate(
            inflater,
            parent,
            false,
        ).let {
            BaseViewHolderBinding(it)
        }
}
