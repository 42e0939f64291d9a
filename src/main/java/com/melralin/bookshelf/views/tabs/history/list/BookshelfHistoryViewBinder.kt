/*
 * Turns each BookshelfHistoryItem into a list row for a multitype RecyclerView adapter, and
 * formats the row's labels through data binding adapters. onCreateViewHolder inflates the row
 * binding. onBindViewHolder wraps the item and the binder's one historyItemClickLiveData in a
 * ViewBinderModel bound to the viewBinderModel variable. The Binding object holds the static
 * adapters that the layout calls for the readTime, outOfContract and isETitle attributes.
 */
package com.melralin.bookshelf.views.tabs.history.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.melralin.bookshelf.BR
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.ItemBookshelfHistoryBinding
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.history.model.BookshelfHistoryItem
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.dpToPx
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.drakeet.multitype.ItemViewBinder
import java.util.Calendar
import java.util.concurrent.TimeUnit

class BookshelfHistoryViewBinder : ItemViewBinder<BookshelfHistoryItem, BaseViewHolderBinding<BookshelfHistoryViewBinder.ViewBinderModel>>() {
    /**
     * Every row shares this LiveData, and a tap sets it to the tapped title id, so observers get a
     * single stream of taps for the whole list.
     */
    val historyItemClickLiveData = MutableLiveData<Int>()

    /**
     * A new model is built on every bind, so a recycled holder never keeps the previous item.
     */
    data class ViewBinderModel(
        val historyItem: BookshelfHistoryItem,
        val historyItemClickLiveData: MutableLiveData<Int>
    ) {
        fun click() {
            // This uses setValue, so it must run on the main thread; tapping the same title again
            // publishes the same id again.
            historyItemClickLiveData.value = historyItem.titleId
        }

        fun isEComicNovel(): Boolean {
            return historyItem.type == BookshelfItemType.E_COMIC ||
                    historyItem.type == BookshelfItemType.E_NOVEL
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderBinding<ViewBinderModel>, item: BookshelfHistoryItem) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, historyItemClickLiveData))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<ViewBinderModel> {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return ItemBookshelfHistoryBinding.inflate(inflater, parent, false).run {
            BaseViewHolderBinding(this)
        }
    }

    companion object {
        private const val MINUTES_PER_HOURS = 60
        private const val MINUTES_PER_DAY = 24 * MINUTES_PER_HOURS
        private const val DAYS_PER_YEAR = 365

        /**
         * An elapsed time of this many minutes or fewer reads as just now.
         */
        private const val MINUTES_NOW = 1
    }

    object Binding {
        @BindingAdapter("readTime")
        @JvmStatic
        fun setReadTime(textView: TextView, historyItem: BookshelfHistoryItem) {
            with(historyItem) {
                val context = textView.context
                val current = Calendar.getInstance().timeInMillis
                val passTime = current - readTime.time

                val passTimeMinutes = TimeUnit.MILLISECONDS.toMinutes(passTime)

                // The branches cover every value: at most 1 minute, 2 to 59 minutes, 60 to 1439
                // minutes, and 1440 or more; a readTime in the future gives a negative value and
                // lands in the first branch. For example, 90 minutes elapsed shows 1 hour, because
                // toHours truncates.
                when {
                    passTimeMinutes <= MINUTES_NOW -> {
                        textView.text = context.getString(R.string.history_display_just_now)
                    }
                    passTimeMinutes in (MINUTES_NOW + 1)..(MINUTES_PER_HOURS - 1) -> {
                        textView.text =
                            context.getString(R.string.history_display_minutes, passTimeMinutes)
                    }
                    passTimeMinutes >= MINUTES_PER_HOURS && passTimeMinutes < MINUTES_PER_DAY -> {
                        val passTimeHours = TimeUnit.MILLISECONDS.toHours(passTime)
                        textView.text =
                            context.getString(R.string.history_display_hours, passTimeHours)
                    }
                    passTimeMinutes >= MINUTES_PER_DAY -> {
                        val passTimeDay = TimeUnit.MILLISECONDS.toDays(passTime)
                        // Up to 365 days shows days; beyond that, years are counted in whole
                        // 365-day blocks, so 400 days shows 1 year and 729 days still shows 1.
                        if (passTimeDay <= DAYS_PER_YEAR) {
                            textView.text = context.getString(R.string.history_display_day, passTimeDay)
                        } else {
                            val passTimeYears = passTimeDay / DAYS_PER_YEAR
                            textView.text = context.getString(R.string.history_display_years, passTimeYears)
                        }
                    }
                }
            }
        }

        @BindingAdapter("outOfContract", "isETitle")
        @JvmStatic
        fun setOutOfContract(outOfContractTextView: TextView, isOutOfContract: Boolean, isETitle: Boolean) {
            if (isOutOfContract) {
                outOfContractTextView.visible()
            } else {
                outOfContractTextView.gone()
            }

            // Reassigning the mutated layout params makes the view request a new layout; e-titles
            // get a 30dp two-line label and other titles a 16dp single-line label.
            val layoutParams = outOfContractTextView.layoutParams
            layoutParams.height = ((if (isETitle) 30 else 16).dpToPx)
            outOfContractTextView.layoutParams = layoutParams
            outOfContractTextView.maxLines = if (isETitle) 2 else 1
            outOfContractTextView.text = outOfContractTextView.context.getString(
                if (isETitle) {
                    R.string.bookshelf_chapter_out_of_contract_text_2_lines
                } else {
                    R.string.bookshelf_chapter_out_of_contract_text
                }
            )
        }
    }
}
