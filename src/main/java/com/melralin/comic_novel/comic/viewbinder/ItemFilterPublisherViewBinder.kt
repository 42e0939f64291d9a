/*
 * Renders one weekly publisher filter option as a list row and forwards taps on it to the listener
 * given to the constructor. The holder is built from the inflated ItemFilterPublisherBinding. Each
 * bind stores the ItemPublisher in the layout's publisher variable and replaces the row's click
 * handler. The layout's textFilterPublisher attribute uses Binding to turn the wrapped filter into
 * text, and the mapper converts WebComicWeeklyPublisherFilter values into rows.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.model.WebComicWeeklyPublisherFilter
import com.melralin.comic_novel.comic.model.WebComicWeeklyPublisherFilterDefault
import com.melralin.comic_novel.comic.model.WebComicWeeklyPublisherFilterNormal
import com.melralin.comic_novel.databinding.ItemFilterPublisherBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common_jvm.mapper.Mapper
import com.drakeet.multitype.ItemViewBinder

class ItemFilterPublisherViewBinder(private val itemFilterPublisherClickListener: ItemFilterPublisherClickListener) : ItemViewBinder<ItemFilterPublisherViewBinder.ItemPublisher, BaseViewHolderBinding<ItemFilterPublisherViewBinder.ItemPublisher>>() {

    interface ItemFilterPublisherClickListener {
        fun itemClick(publisher: ItemPublisher, position: Int)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ItemPublisher>,
        item: ItemPublisher
    ) {
        holder.bind(BR.publisher, item)
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time, so it gives the row's current place in the list
            // rather than its place when bound.
            itemFilterPublisherClickListener.itemClick(item, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ItemPublisher> {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = ItemFilterPublisherBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class ItemPublisher(val itemFilterPublisher: WebComicWeeklyPublisherFilter)

    class ItemPublisherByFilterTitleMapper : Mapper<WebComicWeeklyPublisherFilter, ItemPublisher>() {
        override fun map(input: WebComicWeeklyPublisherFilter): ItemPublisher {
            return ItemPublisher(input)
        }

    }

    object Binding {
        @BindingAdapter("textFilterPublisher")
        @JvmStatic
        fun setTextFilterPublisher(textView: TextView, itemPublisher: WebComicWeeklyPublisherFilter) {
            // Default shows a fixed string resource and Normal shows its own name; other subtypes
            // leave the text untouched.
            when (itemPublisher) {
                is WebComicWeeklyPublisherFilterDefault -> {
                    textView.text =
                        textView.context.getString(R.string.msg_filter_publisher_by_section_defaul)
                }
                is WebComicWeeklyPublisherFilterNormal -> {
                    textView.text = itemPublisher.name
                }
                else -> {

                }
            }
        }
    }
}
