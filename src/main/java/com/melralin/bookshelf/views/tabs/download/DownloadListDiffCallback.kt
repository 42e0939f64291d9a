/*
 * Compares two snapshots of a download list that mixes title headers (BookshelfTitleDownloadItem)
 * with chapter rows (BookshelfDownloadViewBinder.Item), so DiffUtil can emit minimal adapter
 * updates. Identity comes from ids, and contents come from field or data-class comparison. When a
 * chapter row's selection, editing or read flag changes, a Bundle payload is returned.
 * BookshelfDownloadViewBinder takes that payload as the cue to refresh only those parts of the
 * row.
 */
package com.melralin.bookshelf.views.tabs.download

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.melralin.bookshelf.views.tabs.download.model.BookshelfTitleDownloadItem

/**
 * Both lists are read only at the positions DiffUtil passes in, and they must not change while the
 * diff runs.
 */
class DownloadListDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Items of different kinds never match. Chapter rows match only when both titleId and
        // chapterId are equal.
        when {
            oldItem is BookshelfTitleDownloadItem && newItem is BookshelfTitleDownloadItem -> {
                return oldItem.titleId == newItem.titleId
            }
            oldItem is BookshelfDownloadViewBinder.Item && newItem is BookshelfDownloadViewBinder.Item -> {
                return oldItem.titleId == newItem.titleId && oldItem.chapterDownloadItem.chapterId == newItem.chapterDownloadItem.chapterId
            }
            else -> return false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            oldItem is BookshelfTitleDownloadItem && newItem is BookshelfTitleDownloadItem -> {
                // Headers count as unchanged when id and name match; any other header fields are
                // ignored.
                oldItem.titleId == newItem.titleId && oldItem.titleName == newItem.titleName
            }
            oldItem is BookshelfDownloadViewBinder.Item && newItem is BookshelfDownloadViewBinder.Item -> {
                // Data-class equality covers titleId, contentType and chapterDownloadItem
                // together.
                oldItem == newItem
            }
            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs judged to be the same item whose contents differ.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            oldItem is BookshelfDownloadViewBinder.Item && newItem is BookshelfDownloadViewBinder.Item -> {
                if (oldItem.chapterDownloadItem.isSelected != newItem.chapterDownloadItem.isSelected ||
                    oldItem.chapterDownloadItem.isEditing != newItem.chapterDownloadItem.isEditing || oldItem.chapterDownloadItem.wasRead != newItem.chapterDownloadItem.wasRead
                )
                    // The binder never reads the flag's value; any non-empty payload triggers its
                    // partial bind.
                    return PayloadBundle().createActionSelectedBundle(true)
                // The base method returns null, so the adapter falls back to a full rebind of the
                // row.
                return super.getChangePayload(oldItemPosition, newItemPosition)
            }
            else -> return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    class PayloadBundle {
        companion object {
            const val EXTRA_DATA_CHANGED = "data_changed"
        }

        fun createActionSelectedBundle(isChanged: Boolean): Bundle {
            return Bundle().apply {
                putSerializable(EXTRA_DATA_CHANGED, isChanged)
            }
        }
    }
}
