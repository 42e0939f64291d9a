/*
 * Identifies one downloaded chapter to delete by title, chapter and content type.
 */
package com.melralin.domain.entities.bookshelf

data class BookshelfDownloadDeletingRequest(
    val titleId: Int,
    val chapterId: Int,
    val contentType: Int
)
