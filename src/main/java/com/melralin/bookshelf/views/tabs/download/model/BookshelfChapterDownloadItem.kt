/*
 * One downloaded chapter row, pairing entity data with selection and edit flags.
 */
package com.melralin.bookshelf.views.tabs.download.model

import java.util.Date

data class BookshelfChapterDownloadItem(
    val chapterId: Int,
    val chapterName: String,
    val expiredDate: Date,
    val isSelected: Boolean,
    val isEditing: Boolean,
    val wasRead: Boolean,
    val thumbnailUrl: String
)
