/*
 * Renders a weekly filter header row in a MultiType list through data binding: onCreateViewHolder
 * inflates the header layout into a BaseViewHolderBinding, and onBindViewHolder hands each
 * ItemHeader to it under the weeklyHeader variable.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.databinding.ItemFilterWeeklyHeaderBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class ItemFilterWeeklyHeaderViewBinder :
    ItemViewBinder<ItemFilterWeeklyHeaderViewBinder.ItemHeader, BaseViewHolderBinding<ItemFilterWeeklyHeaderViewBinder.ItemHeader>>() {

    data class ItemHeader(
        val content: String,
        val id: Int
    )

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ItemHeader>,
        item: ItemHeader
    ) {
        holder.bind(
            BR.weeklyHeader,
            item
        )
    }

    /**
     * attachToParent is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolderBinding<ItemHeader>(
            ItemFilterWeeklyHeaderBinding.inflate(inflater, parent, false)
        )
}
