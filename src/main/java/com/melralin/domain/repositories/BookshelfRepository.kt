/*
 * Declares the data contract behind the bookshelf: reading history, comic and novel favorites with
 * their notification switches, downloaded chapters, an expiry check and rent or buy lists. Every
 * method reports its outcome as an Either, so a Failure comes back as a value that callers branch
 * on instead of a thrown error. The download calls and checkExpired are plain functions while the
 * rest suspend, so only the latter need a coroutine to be called.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfDownloadDeletingRequest
import com.melralin.domain.entities.bookshelf.BookshelfDownloadEntity
import com.melralin.domain.entities.bookshelf.BookshelfFavoriteEntity
import com.melralin.domain.entities.bookshelf.BookshelfHistoryEntity
import com.melralin.domain.entities.bookshelf.BookshelfRentBuyEntity
import com.melralin.domain.entities.bookshelf.BookshelfType

interface BookshelfRepository {

    //history
    suspend fun getBookshelfHistoryList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfHistoryEntity>>

    //favorite
    suspend fun getBookshelfComicFavoriteList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfFavoriteEntity>>

    suspend fun getBookshelfNovelFavoriteList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfFavoriteEntity>>

    /**
     * Sets notifications for one title; isEnable carries the requested state for that single
     * titleId.
     */
    suspend fun enableBookshelfComicFavoriteNotification(bookshelfType: BookshelfType, titleId: Int, isEnable: Boolean): Either<Failure, Boolean>

    suspend fun enableBookshelfNovelFavoriteNotification(bookshelfType: BookshelfType, titleId: Int, isEnable: Boolean): Either<Failure, Boolean>

    suspend fun removeBookshelfComicFavoriteList(bookshelfType: BookshelfType, titleIds: List<Int>): Either<Failure, Boolean>

    suspend fun removeBookshelfNovelFavoriteList(bookshelfType: BookshelfType, titleIds: List<Int>): Either<Failure, Boolean>

    //download
    fun getBookshelfDownloadList(): Either<Failure, List<BookshelfDownloadEntity>>

    /**
     * Takes a batch of deletion requests, so several downloads are handled in one call with one
     * Either result.
     */
    fun removeBookshelfDownloadList(requests: List<BookshelfDownloadDeletingRequest>): Either<Failure, Boolean>

    fun markReadBookshelfDownload(titleId: Int, chapterId: Int, contentType: Int): Either<Failure, Boolean>

    //notification
    suspend fun changeNotificationBookshelf(): Either<Failure, Any>

    fun checkExpired(): Either<Failure, Boolean>

    //rent, buy
    suspend fun getBookshelfComicRentBuyList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfRentBuyEntity>>
    suspend fun getBookshelfNovelRentBuyList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfRentBuyEntity>>
}
