/*
 * Renders one downloaded chapter row in a multi-type RecyclerView list and reports taps on it. A
 * full bind hands the layout a fresh ViewBinderModel built from the Item and the binder's shared
 * itemClickLiveData, and data binding then calls the Binding adapters. A bind with payloads skips
 * that step and sets only the check icon and the read background, calling the same adapters
 * directly. A tap goes through ViewBinderModel.click, which puts a ChapterInfo into
 * itemClickLiveData for whoever observes the binder.
 */
package com.melralin.bookshelf.views.tabs.download

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.melralin.bookshelf.BR
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.ItemBookshelfDownloadBinding
import com.melralin.bookshelf.views.tabs.download.model.BookshelfChapterDownloadItem
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.drakeet.multitype.ItemViewBinder

import java.util.Calendar
import java.util.Date

class BookshelfDownloadViewBinder : ItemViewBinder<BookshelfDownloadViewBinder.Item, BaseViewHolderBinding<BookshelfDownloadViewBinder.ViewBinderModel>>() {

    /**
     * One LiveData for the whole binder, shared by every row's model, so a single observer gets
     * taps from any row; it holds only the latest ChapterInfo.
     */
    val itemClickLiveData = MutableLiveData<ChapterInfo>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: Item
    ) {
        // A new model is made on each bind, so the layout always reads the item now at this
        // position.
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: Item,
        payloads: List<Any>
    ) {
        // An empty list means no partial update was asked for, for example when
        // DownloadListDiffCallback returned no payload, so the base class falls through to the
        // full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
            return
        }

        // Payloads carry only a changed flag, not values, so the new state is read from item. The
        // cast holds because onCreateViewHolder always inflates ItemBookshelfDownloadBinding.
        val bookshelfDownloadItemBinding = holder.itemBinding as ItemBookshelfDownloadBinding
        when {
            // The check icon is shown only while the list is in editing mode.
            item.chapterDownloadItem.isEditing -> bookshelfDownloadItemBinding.checkIcon.visible()
            else -> bookshelfDownloadItemBinding.checkIcon.gone()
        }

        Binding.setFavoriteSelected(
            bookshelfDownloadItemBinding.checkIcon,
            item.chapterDownloadItem.isSelected
        )

        Binding.setChapterDownloadedWasRead(
            bookshelfDownloadItemBinding.lnDownload,
            item.chapterDownloadItem.wasRead
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val binding = ItemBookshelfDownloadBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class ViewBinderModel(
        val item: Item,
        val itemClickLiveData: MutableLiveData<ChapterInfo>
    ) {
        /**
         * Sets the value rather than posting it, so it must run on the main thread, as a click
         * handler does.
         */
        fun click() {
            itemClickLiveData.value =
                ChapterInfo(
                    titleId = item.titleId,
                    chapterId = item.chapterDownloadItem.chapterId,
                    contentType = item.contentType
                )
        }
    }

    object Binding {

        /**
         * Data binding calls each adapter in this object for the layout attribute named in its
         * annotation; JvmStatic makes them static methods that the generated binding code can
         * call.
         */
        @JvmStatic
        @BindingAdapter("expiredTime")
        fun setChapterDownloadedExpiredTime(textView: TextView, downloadItem: BookshelfChapterDownloadItem) {
            textView.text = getExpiredTimeString(textView.context, downloadItem.expiredDate)
        }

        @JvmStatic
        @BindingAdapter("downloadSelected")
        fun setFavoriteSelected(imageView: AppCompatImageView, isSelected: Boolean) {
            imageView.setImageResource(if (isSelected) R.drawable.ic_check_sel else R.drawable.ic_check_nor)
        }

        @JvmStatic
        @BindingAdapter("wasRead")
        fun setChapterDownloadedWasRead(linearLayout: LinearLayout, wasRead: Boolean) {
            // Both branches set a resource, so a recycled view never keeps the previous row's
            // tint.
            if (wasRead) linearLayout.setBackgroundResource(R.color.c_1a000000)
            else linearLayout.setBackgroundResource(R.color.c_Transparent)
        }

        /**
         * Builds the label for the time left until expiredDate: whole minutes when under an hour,
         * hours otherwise.
         */
        private fun getExpiredTimeString(context: Context, expiredDate: Date): String {
            val currentCalendar = Calendar.getInstance()
            val expiredCalendar = Calendar.getInstance()
            expiredCalendar.time = expiredDate
            val millisecondsRemaining =
                expiredCalendar.timeInMillis - currentCalendar.timeInMillis
            // Integer division truncates, so 59 min 50 s left gives 59.
            val minutesRemaining = (millisecondsRemaining / 1000) / 60
            return if (minutesRemaining < 60) {
                context.getString(
                    R.string.txt_download_expired_minutes,
                    minutesRemaining.toString()
                )
            } else {
                // Example: 90 minutes left is 5,400,000 ms, which divides to 1 hour and becomes 2.
                val hoursRemaining =
                    millisecondsRemaining / (60 * 60 * 1000) + 1 // Round up
                context.getString(
                    R.string.txt_download_expired_hours,
                    hoursRemaining.toString()
                )
            }
        }
    }

    /**
     * Row data; titleId together with chapterDownloadItem.chapterId identifies the row for
     * DownloadListDiffCallback.
     */
    data class Item(
        val titleId: Int,
        val contentType: Int,
        val chapterDownloadItem: BookshelfChapterDownloadItem
    )

    data class ChapterInfo(
        val titleId: Int,
        val chapterId: Int,
        val contentType: Int
    )
}
