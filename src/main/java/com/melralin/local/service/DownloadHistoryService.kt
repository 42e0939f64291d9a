/*
 * Declares local download-history operations: listing downloaded bookshelf entries, deleting them
 * by request, marking a title and chapter read, and checking expiry.
 */
package com.melralin.local.service

import com.melralin.domain.entities.bookshelf.BookshelfDownloadDeletingRequest
import com.melralin.domain.entities.bookshelf.BookshelfDownloadEntity

interface DownloadHistoryService {
    fun getDownloadList(): List<BookshelfDownloadEntity>
    fun deleteDownloadList(requests: List<BookshelfDownloadDeletingRequest>)
    fun markReadDownload(titleId: Int, chapterId: Int, contentType: Int)
    fun checkExpired()
}
