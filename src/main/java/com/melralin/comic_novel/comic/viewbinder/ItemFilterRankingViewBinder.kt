/*
 * Renders one comic ranking filter option as a list row and passes taps to
 * ItemFilterRankingClickListener. Creation inflates ItemFilterRankingBinding detached from the
 * parent and wraps it, and binding writes the ItemRanking to the layout's ranking variable. The
 * textFilterRanking adapter in Binding then picks the label. ItemRankingByFilterTitleMapper wraps
 * each ComicRankingFilter so a filter list can become rows.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.model.ComicRankingFilter
import com.melralin.comic_novel.comic.model.WebComicRankingFilterDefault
import com.melralin.comic_novel.comic.model.WebComicRankingFilterNormal
import com.melralin.comic_novel.databinding.ItemFilterRankingBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common_jvm.mapper.Mapper
import com.drakeet.multitype.ItemViewBinder

class ItemFilterRankingViewBinder(private val itemFilterRankingClickListener: ItemFilterRankingClickListener) : ItemViewBinder<ItemFilterRankingViewBinder.ItemRanking, BaseViewHolderBinding<ItemFilterRankingViewBinder.ItemRanking>>() {

    /**
     * The owning screen implements this to learn which ranking was tapped and at which adapter
     * position.
     */
    interface ItemFilterRankingClickListener {
        fun itemClick(ranking: ItemRanking, position: Int)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ItemRanking>,
        item: ItemRanking
    ) {
        holder.bind(BR.ranking, item)
        // The handler is replaced on each bind, so a recycled row never reports the item it showed
        // earlier.
        holder.itemView.setOnClickListener {
            itemFilterRankingClickListener.itemClick(item, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ItemRanking> {
        val binding = ItemFilterRankingBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class ItemRanking(val comicRankingFilter: ComicRankingFilter)

    class ItemRankingByFilterTitleMapper : Mapper<ComicRankingFilter, ItemRanking>() {
        override fun map(input: ComicRankingFilter): ItemRanking {
            return ItemRanking(input)
        }

    }

    object Binding {
        @BindingAdapter("textFilterRanking")
        @JvmStatic
        fun setTextFilterRanking(textView: TextView, comicRankingFilter: ComicRankingFilter) {
            // Only the Default and Normal subtypes set text: Default sets a fixed string resource
            // and Normal sets the filter's name.
            when (comicRankingFilter) {
                is WebComicRankingFilterDefault -> {
                    textView.text =
                        textView.context.getString(R.string.msg_filter_ranking_default)
                }
                is WebComicRankingFilterNormal -> {
                    textView.text = comicRankingFilter.name
                }
                else -> {

                }
            }
        }
    }


}
