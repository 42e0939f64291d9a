/*
 * Renders one weekly sort-by filter option as a list row and forwards taps together with the row's
 * adapter position. The holder wraps an ItemFilterSortByBinding inflated without attaching it to
 * the parent. Each bind sets the layout's sortBy variable to the ItemSortBy and replaces the click
 * handler. Binding supplies the textFilterSortBy label, and the mapper wraps
 * WebComicWeeklySortByFilter values as ItemSortBy.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.model.WebComicWeeklySortByFilter
import com.melralin.comic_novel.comic.model.WebComicWeeklySortByFilterDefault
import com.melralin.comic_novel.comic.model.WebComicWeeklySortByFilterNormal
import com.melralin.comic_novel.databinding.ItemFilterSortByBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common_jvm.mapper.Mapper
import com.drakeet.multitype.ItemViewBinder

class ItemFilterSortByViewBinder(private val itemFilterSortByClickListener: ItemFilterSortByClickListener) : ItemViewBinder<ItemFilterSortByViewBinder.ItemSortBy, BaseViewHolderBinding<ItemFilterSortByViewBinder.ItemSortBy>>() {

    interface ItemFilterSortByClickListener {
        fun itemClick(sortBy: ItemSortBy, position: Int)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ItemSortBy>,
        item: ItemSortBy
    ) {
        holder.bind(BR.sortBy, item)
        holder.itemView.setOnClickListener {
            itemFilterSortByClickListener.itemClick(item, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ItemSortBy> {
        val binding = ItemFilterSortByBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class ItemSortBy(val itemFilterSortBy: WebComicWeeklySortByFilter)

    /**
     * The mapper only wraps its input, so two ItemSortBy values are equal exactly when their
     * wrapped filters are equal.
     */
    class ItemSortByByFilterTitleMapper : Mapper<WebComicWeeklySortByFilter, ItemSortBy>() {
        override fun map(input: WebComicWeeklySortByFilter): ItemSortBy {
            return ItemSortBy(input)
        }

    }

    object Binding {
        /**
         * The same attribute name is declared in ItemEComicFilterSortByViewBinder for
         * SectionSortByFilter; data binding chooses between the two adapters by the type of the
         * bound expression.
         */
        @BindingAdapter("textFilterSortBy")
        @JvmStatic
        fun setTextFilterSortBy(textView: TextView, itemSortBy: WebComicWeeklySortByFilter) {
            // A Default option shows the same section default string as the section binder and
            // Normal shows its name; any other subtype leaves the text as it was.
            when (itemSortBy) {
                is WebComicWeeklySortByFilterDefault -> {
                    textView.text =
                        textView.context.getString(R.string.msg_filter_sort_by_section_default)
                }
                is WebComicWeeklySortByFilterNormal -> {
                    textView.text = itemSortBy.name
                }
                else -> {

                }
            }
        }
    }

}
