/*
 * Turns a domain download entity for one title into the item the download tab displays, copying
 * the title fields and converting each chapter entity, in list order, into a chapter item.
 */
package com.melralin.bookshelf.views.tabs.download.mapper

import com.melralin.bookshelf.views.tabs.download.model.BookshelfChapterDownloadItem
import com.melralin.bookshelf.views.tabs.download.model.BookshelfTitleDownloadItem
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.bookshelf.BookshelfChapterDownloadEntity
import com.melralin.domain.entities.bookshelf.BookshelfDownloadEntity

class BookshelfDownloadItemMapper : Mapper<BookshelfDownloadEntity, BookshelfTitleDownloadItem>() {

    override fun map(input: BookshelfDownloadEntity): BookshelfTitleDownloadItem {
        return BookshelfTitleDownloadItem(
            titleId = input.titleId,
            titleName = input.titleName,
            contentType = input.contentType,
            chapterDownloadItems = input.chapterDownloadList.map {
                // An empty chapter list yields an empty chapterDownloadItems list.
                mapChapterDownloadItemList(it)
            }
        )
    }

    private fun mapChapterDownloadItemList(entity: BookshelfChapterDownloadEntity): BookshelfChapterDownloadItem {
        return BookshelfChapterDownloadItem(
            chapterId = entity.chapterId,
            chapterName = entity.chapterName,
            wasRead = entity.wasRead,
            expiredDate = entity.expiredDate,
            thumbnailUrl = entity.thumbnailUrl,
            isSelected = false,
            isEditing = false
        )
    }
}
