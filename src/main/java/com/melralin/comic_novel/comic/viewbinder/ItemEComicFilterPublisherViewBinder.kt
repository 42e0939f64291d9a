/*
 * Renders one publisher choice in a filter list and reports taps. The mapper wraps each
 * SectionPublisherFilter into an ItemPublisher, which is bound to the row's layout and shown
 * through the textFilterPublisher adapter. That adapter uses a fixed string for the default filter
 * and the publisher's name otherwise. A tap calls the listener with the item and its current
 * position.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.model.SectionPublisherFilter
import com.melralin.comic_novel.comic.model.SectionPublisherFilterDefault
import com.melralin.comic_novel.comic.model.SectionPublisherFilterNormal
import com.melralin.comic_novel.databinding.ItemFilterSectionPublisherBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common_jvm.mapper.Mapper
import com.drakeet.multitype.ItemViewBinder

import kotlin.jvm.JvmStatic

class ItemEComicFilterPublisherViewBinder(private val itemFilterPublisherClickListener: ItemFilterPublisherClickListener) :
    ItemViewBinder<ItemEComicFilterPublisherViewBinder.ItemPublisher, BaseViewHolderBinding<ItemEComicFilterPublisherViewBinder.ItemPublisher>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ItemPublisher>,
        item: ItemPublisher
    ) {
        holder.bind(BR.itemPublisher, item)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than bind time, so it follows moves in the
            // list. It can be RecyclerView.NO_POSITION if the row was removed before the click is
            // handled.
            itemFilterPublisherClickListener.itemClick(item, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ItemPublisher> {
        return ItemFilterSectionPublisherBinding.inflate(inflater, parent, false)
            .run(::BaseViewHolderBinding)
    }

    data class ItemPublisher(val sectionPublisherFilter: SectionPublisherFilter)

    interface ItemFilterPublisherClickListener {
        fun itemClick(itemPublisher: ItemPublisher, position: Int)
    }

    object Binding {
        @BindingAdapter("textFilterPublisher")
        @JvmStatic
        fun setTextFilterPublisher(
            textView: TextView,
            sectionPublisherFilter: SectionPublisherFilter
        ) {
            // Any subtype other than these two leaves the text as it was, which on a recycled row
            // is the previous item's text.
            when (sectionPublisherFilter) {
                is SectionPublisherFilterDefault -> {
                    textView.text = textView.context.getString(R.string.msg_filter_ranking_default)
                }
                is SectionPublisherFilterNormal -> {
                    textView.text = sectionPublisherFilter.name
                }
            }
        }

    }

    class ItemPublisherByFilterTitleMapper : Mapper<SectionPublisherFilter, ItemPublisher>() {
        /**
         * Wraps the filter unchanged, giving one item per input.
         */
        override fun map(input: SectionPublisherFilter) =
            ItemPublisher(input)
    }
}
