/*
 * Renders RectangleTitle items in the recommend search list. onCreateViewHolder inflates the
 * rectangle row layout into the shared view-holder wrapper. onBindViewHolder wires a click that
 * passes the item to the listener and binds the item into the layout, mirroring the hashtag
 * binder.
 */
package com.melralin.search.views.recommendsearch

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.search.BR
import com.melralin.search.databinding.ItemRecommendRectangleBinding
import com.melralin.search.models.RectangleTitle
import com.melralin.search.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class RecommendSearchRectangleTitleBinder(private val itemClickListener: RecommendSearchClickListener) :
    ItemViewBinder<RectangleTitle, BaseViewHolderBinding<RectangleTitle>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<RectangleTitle>, item: RectangleTitle) {
        // The listener is replaced on each bind, so a reused row never reports the title it showed
        // before.
        holder.itemView.setOnClickListenerFastCheck {
            itemClickListener.onRecommendSearchClick(item)
        }
        // BR.recommendSearch must match the variable declared in the rectangle row layout.
        holder.bind(BR.recommendSearch, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<RectangleTitle> {
        // The view is not attached here, because RecyclerView attaches it when the row is laid
        // out.
        val binding = ItemRecommendRectangleBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
}
