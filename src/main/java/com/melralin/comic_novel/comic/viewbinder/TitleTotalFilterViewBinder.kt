/*
 * Renders a header row that shows a title total and a filter button; tapping rltComicFilter calls
 * showFilter on the optional listener. A tooltip image can appear on bind. The instance flag
 * isShowTooltip lets it appear at most once per binder. A coroutine stored in job hides the
 * tooltip four seconds later on the main thread, and cancelTooltip stops that pending hide.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.comic_novel.BR
import com.melralin.comic_novel.databinding.ItemTitleTotalFilterBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.drakeet.multitype.ItemViewBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TitleTotalFilterViewBinder(private val iFilterClickListener: IFilterClickListener? = null) : ItemViewBinder<TitleTotalFilterViewBinder.Filter, BaseViewHolderBinding<TitleTotalFilterViewBinder.Filter>>() {

    interface IFilterClickListener {
        fun showFilter()
    }

    /**
     * Once set to true, this flag is never cleared here, so later binds of this binder do not show
     * the tooltip again.
     */
    private var isShowTooltip = false
    var job: Job? = null
    override fun onBindViewHolder(holder: BaseViewHolderBinding<Filter>, item: Filter) {
        holder.bind(BR.filter, item)
        // The tooltip shows only if the item asks for it, no tooltip has been shown yet, and no
        // hide coroutine is still running.
        if (item.isShowTooltip && !isShowTooltip && !job?.isActive.defaultFalse()) {
            isShowTooltip = true
            (holder.itemBinding as ItemTitleTotalFilterBinding).run {
                imgTitleTooltip.visible()
                // Hide the tooltip again after 4 seconds
                job = GlobalScope.launch(Dispatchers.Main) {
                    delay(4000L)
                    // The view can be detached by the time the delay ends, so any exception from
                    // hiding it is printed instead of thrown.
                    try {
                        imgTitleTooltip.gone()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }


    }

    fun cancelTooltip() {
        // Cancelling before the four seconds pass means gone() is never called, and the tooltip
        // keeps its current visibility.
        job?.cancel()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<Filter> {
        val binding: ItemTitleTotalFilterBinding = ItemTitleTotalFilterBinding.inflate(inflater, parent, false)
        // The click handler does not depend on the item, so it is set once per view holder instead
        // of on each bind.
        binding.rltComicFilter.setOnClickListener {
            iFilterClickListener?.showFilter()
        }
        return BaseViewHolderBinding<Filter>(binding)
    }

    data class Filter(
        val totalTitle: String,
        val isFilter: Boolean,
        val isShowTooltip: Boolean = false
    )
}
