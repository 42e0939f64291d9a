/*
 * Draws the title header rows of the download list. Each BookshelfTitleDownloadItem is wrapped in
 * a ViewBinderModel and bound to the viewBinderModel variable of an inflated header layout. That
 * layout is held by a BaseViewHolderBinding.
 */
package com.melralin.bookshelf.views.tabs.download

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.bookshelf.BR
import com.melralin.bookshelf.databinding.ItemBookshelfDownloadHeaderBinding
import com.melralin.bookshelf.views.tabs.download.model.BookshelfTitleDownloadItem
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class BookshelfDownloadHeaderViewBinder: ItemViewBinder<BookshelfTitleDownloadItem, BaseViewHolderBinding<BookshelfDownloadHeaderViewBinder.ViewBinderModel>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: BookshelfTitleDownloadItem
    ) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        // Passes false so the RecyclerView, not the inflater, attaches the row to its parent.
        val binding = ItemBookshelfDownloadHeaderBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    /**
     * Wraps the header item so the layout reads it through one binding variable.
     */
    data class ViewBinderModel(
        val item: BookshelfTitleDownloadItem
    )
}
