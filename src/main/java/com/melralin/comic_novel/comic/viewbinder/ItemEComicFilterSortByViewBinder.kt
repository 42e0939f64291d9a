/*
 * Renders one section sort-by filter option as a list row and reports taps on it.
 * onCreateViewHolder inflates the row binding and wraps it in a holder. onBindViewHolder puts the
 * ItemSortBy into the layout's sectionSortBy variable and sets the click handler. The layout's
 * textFilterSortBy attribute then calls Binding to pick the label, and the mapper wraps a
 * SectionSortByFilter as an ItemSortBy.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.model.SectionSortByFilter
import com.melralin.comic_novel.comic.model.SectionSortByFilterDefault
import com.melralin.comic_novel.comic.model.SectionSortByFilterNormal
import com.melralin.comic_novel.databinding.ItemFilterSectionSortByBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common_jvm.mapper.Mapper
import com.drakeet.multitype.ItemViewBinder

class ItemEComicFilterSortByViewBinder(private val itemFilterSortByClickListener: ItemFilterSortByClickListener) : ItemViewBinder<ItemEComicFilterSortByViewBinder.ItemSortBy, BaseViewHolderBinding<ItemEComicFilterSortByViewBinder.ItemSortBy>>() {

    interface ItemFilterSortByClickListener {
        fun itemClick(sortBy: ItemSortBy, position: Int)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ItemSortBy>,
        item: ItemSortBy
    ) {
        holder.bind(BR.sectionSortBy, item)
        // A new handler is set on every bind, so a recycled row drops the handler of the item it
        // showed before and a tap always reports the item now bound.
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so later moves are
            // reflected; while the row is being removed it is RecyclerView.NO_POSITION (-1).
            itemFilterSortByClickListener.itemClick(item, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ItemSortBy> {
        val binding = ItemFilterSectionSortByBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class ItemSortBy(val sectionSortByFilter: SectionSortByFilter)

    class ItemSortByByFilterTitleMapper : Mapper<SectionSortByFilter, ItemSortBy>() {
        override fun map(input: SectionSortByFilter): ItemSortBy {
            return ItemSortBy(input)
        }

    }

    object Binding {
        @BindingAdapter("textFilterSortBy")
        @JvmStatic
        fun setTextFilterSortBy(textView: TextView, sectionSortByFilter: SectionSortByFilter) {
            // Default shows a fixed string resource and Normal shows its own name; any other
            // subtype leaves the text unchanged.
            when (sectionSortByFilter) {
                is SectionSortByFilterDefault -> {
                    textView.text =
                        textView.context.getString(R.string.msg_filter_sort_by_section_default)
                }
                is SectionSortByFilterNormal -> {
                    textView.text = sectionSortByFilter.name
                }
                else -> {

                }
            }
        }
    }

}
