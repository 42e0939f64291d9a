/*
 * Groups a title's downloaded chapter items under its id and name.
 */
package com.melralin.bookshelf.views.tabs.download.model

data class BookshelfTitleDownloadItem(
    val titleId: Int,
    val titleName: String,
    val contentType: Int,
    val chapterDownloadItems: List<BookshelfChapterDownloadItem>
)
