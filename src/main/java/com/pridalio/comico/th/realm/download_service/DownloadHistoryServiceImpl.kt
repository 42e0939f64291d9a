/*
 * Implements the download history service on top of the Realm controller: rows read from it are
 * mapped into bookshelf entities, while marking as read, deletion and the expiry check are passed
 * on to the controller.
 */
package com.pridalio.comico.th.realm.download_service

import com.melralin.domain.entities.bookshelf.BookshelfDownloadDeletingRequest
import com.melralin.domain.entities.bookshelf.BookshelfDownloadEntity
import com.melralin.local.service.DownloadHistoryService
import com.pridalio.comico.th.ui.download.realm.RealmController
import com.pridalio.comico.th.utils.Utils

class DownloadHistoryServiceImpl(
    private val realmController: RealmController,
    private val bookshelfDownloadEntityMapper: BookshelfDownloadEntityMapper
) : DownloadHistoryService {

    override fun getDownloadList(): List<BookshelfDownloadEntity> {
        val realmDownloadVOList = realmController.listAllArticle()
        return bookshelfDownloadEntityMapper.map(realmDownloadVOList)
    }

    override fun markReadDownload(titleId: Int, chapterId: Int, contentType: Int) {
        val download = realmController.getDownloadVO(
            titleId,
            chapterId,
            contentType
        )
        // Writes only when the flag changes, so marking an already-read chapter stores nothing.
        if (!download.isRead) {
            download.isRead = true
            realmController.insertOrUpdateDownloadItem(download)
        }
    }

    override fun deleteDownloadList(requests: List<BookshelfDownloadDeletingRequest>) {
        // Each request is deleted on its own with the current user number from Utils, not a number
        // from the request; an empty list deletes nothing.
        requests.forEach { request ->
            realmController.deleteDownloadItem(
                Utils.getUserNo(),
                request.titleId,
                request.chapterId,
                request.contentType
            )
        }
    }

    override fun checkExpired() {
       realmController.checkExpireDate()
    }
}
