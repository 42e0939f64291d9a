/*
 * Groups a title's downloaded chapters, as BookshelfChapterDownloadEntity items, under its ID and
 * name.
 */
package com.melralin.domain.entities.bookshelf

data class BookshelfDownloadEntity(
    val titleId: Int,
    val titleName: String,
    val contentType: Int,
    val chapterDownloadList: List<BookshelfChapterDownloadEntity>
)
