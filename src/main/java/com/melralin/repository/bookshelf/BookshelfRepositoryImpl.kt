/*
 * Serves bookshelf data by joining remote API calls for favorites, history, rent/buy lists and
 * notification settings with a local download history store. Each suspend method runs its call
 * inside Either.runSuspendWithCatchError with the remote exception interceptor, maps response DTOs
 * through an injected mapper and wraps the result in Either.Success. Favorite and rent/buy fetches
 * request a whole comic or novel list and then filter locally by the requested BookshelfType,
 * while history sends a type code so the server does the selecting. The download methods are not
 * suspend and turn any thrown Exception into Failure.UnCatchError.
 */
package com.melralin.repository.bookshelf

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfDownloadDeletingRequest
import com.melralin.domain.entities.bookshelf.BookshelfDownloadEntity
import com.melralin.domain.entities.bookshelf.BookshelfFavoriteEntity
import com.melralin.domain.entities.bookshelf.BookshelfHistoryEntity
import com.melralin.domain.entities.bookshelf.BookshelfRentBuyEntity
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.local.service.DownloadHistoryService
import com.melralin.remote.BookshelfApiService
import com.melralin.remote.entities.bookshelf.favorite.RemoveBookshelfFavoriteRequest
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.bookshelf.mapper.BookshelfFavoriteEntityMapper
import com.melralin.repository.bookshelf.mapper.BookshelfHistoryEntityMapper
import com.melralin.repository.bookshelf.mapper.BookshelfRentBuyEntityMapper

class BookshelfRepositoryImpl(
    val bookshelfApiService: BookshelfApiService,
    private val downloadHistoryService: DownloadHistoryService,
    private val bookshelfFavoriteEntityMapper: BookshelfFavoriteEntityMapper,
    private val bookshelfHistoryEntityMapper: BookshelfHistoryEntityMapper,
    private val bookshelfRentBuyEntityMapper: BookshelfRentBuyEntityMapper,
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
) : BookshelfRepository {
    /**
     * A null data or list becomes an empty list through defaultEmpty before mapping, so an empty
     * response gives Success(emptyList) rather than a failure. The filter runs after mapping, so
     * entries of other types that the comic endpoint returns are dropped here.
     */
    override suspend fun getBookshelfComicFavoriteList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfFavoriteEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            bookshelfApiService
                .getBookshelfComicFavoriteList()
                .data
                ?.list
                .defaultEmpty()
                .let(bookshelfFavoriteEntityMapper::mapList)
                .filter {
                    it.bookshelfType == bookshelfType
                }.let { Either.Success(it) }
        }

    /**
     * Same null handling and post-mapping filter as the comic favorites, against the novel
     * endpoint.
     */
    override suspend fun getBookshelfNovelFavoriteList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfFavoriteEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            bookshelfApiService
                .getBookshelfNovelFavoriteList()
                .data
                ?.list
                .defaultEmpty()
                .let(bookshelfFavoriteEntityMapper::mapList)
                .filter {
                    it.bookshelfType == bookshelfType
                }.let { Either.Success(it) }
        }

    /**
     * The result is true only when the response data equals 1. Any other value, such as 0 or 2,
     * still gives Success(false) rather than a Fail, so callers must check the boolean as well as
     * the Either.
     */
    override suspend fun enableBookshelfComicFavoriteNotification(
        bookshelfType: BookshelfType,
        titleId: Int,
        isEnable: Boolean,
    ): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            bookshelfApiService
                .enableBookshelfComicFavoriteNotification(titleId, isEnable)
                .data
                .let { it == 1 }
                .let { Either.Success(it) }
        }

    /**
     * Novel counterpart of the comic notification toggle, with the same rule that only a data
     * value of 1 means true.
     */
    override suspend fun enableBookshelfNovelFavoriteNotification(
        bookshelfType: BookshelfType,
        titleId: Int,
        isEnable: Boolean,
    ): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            bookshelfApiService
                .enableBookshelfNovelFavoriteNotification(titleId, isEnable)
                .data
                .let { it == 1 }
                .let { Either.Success(it) }
        }

    /**
     * The response data is read as a count, and a null count is treated as zero. For example, data
     * 3 gives Success(true), while data 0 or null gives Success(false).
     */
    override suspend fun removeBookshelfComicFavoriteList(
        bookshelfType: BookshelfType,
        titleIds: List<Int>,
    ): Either<Failure, Boolean> = Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
        bookshelfApiService
            .removeBookshelfComicFavoriteList(
                RemoveBookshelfFavoriteRequest(
                    titleIdList = titleIds,
                ),
            ).data
            .defaultZero()
            .let { it > 0 }
            .let { Either.Success(it) }
    }

    /**
     * Same count rule as the comic removal: a positive count gives true, and zero or null gives
     * false.
     */
    override suspend fun removeBookshelfNovelFavoriteList(
        bookshelfType: BookshelfType,
        titleIds: List<Int>,
    ): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            bookshelfApiService
                .removeBookshelfNovelFavoriteList(
                    RemoveBookshelfFavoriteRequest(
                        titleIdList = titleIds,
                    ),
                ).data
                .defaultZero()
                .let { it > 0 }
                .let { Either.Success(it) }
        }

    /**
     * History is not filtered after mapping, because the type code from mapBookshelfHistoryType
     * already limits what the server returns. A null data becomes an empty list.
     */
    override suspend fun getBookshelfHistoryList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfHistoryEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            bookshelfApiService
                .getBookshelfHistoryList(bookshelfType.mapBookshelfHistoryType())
                .data
                .defaultEmpty()
                .let(bookshelfHistoryEntityMapper::mapList)
                .let { Either.Success(it) }
        }

    // Type code the history API expects for each bookshelf type
    private fun BookshelfType.mapBookshelfHistoryType() =
        when (this) {
            // This when has no else branch, so it compiles only while every BookshelfType has a
            // code. A new enum value therefore forces a new mapping here.
            BookshelfType.WEB_COMIC -> "C"
            BookshelfType.E_COMIC -> "E"
            BookshelfType.WEB_NOVEL -> "N"
            BookshelfType.E_NOVEL -> "EN"
        }

    /**
     * Rent/buy entries follow the favorites pattern: fetch every comic entry, map it, then keep
     * only those whose mapped bookshelfType matches the argument.
     */
    override suspend fun getBookshelfComicRentBuyList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfRentBuyEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            bookshelfApiService
                .getBookshelfComicRentBuyList()
                .data
                ?.list
                .defaultEmpty()
                .let(bookshelfRentBuyEntityMapper::mapList)
                .filter {
                    it.bookshelfType == bookshelfType
                }.let { Either.Success(it) }
        }

    /**
     * Novel rent/buy list, with empty-on-null handling and the same local type filter.
     */
    override suspend fun getBookshelfNovelRentBuyList(bookshelfType: BookshelfType): Either<Failure, List<BookshelfRentBuyEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            bookshelfApiService
                .getBookshelfNovelRentBuyList()
                .data
                ?.list
                .defaultEmpty()
                .let(bookshelfRentBuyEntityMapper::mapList)
                .filter {
                    it.bookshelfType == bookshelfType
                }.let { Either.Success(it) }
        }

    /**
     * Runs synchronously on the caller's thread. Only Exception subclasses are caught and wrapped,
     * so an Error still propagates to the caller.
     */
    override fun getBookshelfDownloadList(): Either<Failure, List<BookshelfDownloadEntity>> =
        try {
            downloadHistoryService
                .getDownloadList()
                .let { Either.Success(it) }
        } catch (ex: Exception) {
            Either.Fail(Failure.UnCatchError(ex))
        }

    /**
     * Success(true) ignores whatever markReadDownload returns. A failure is reported only when the
     * service throws.
     */
    override fun markReadBookshelfDownload(
        titleId: Int,
        chapterId: Int,
        contentType: Int,
    ): Either<Failure, Boolean> =
        try {
            downloadHistoryService
                .markReadDownload(
                    titleId = titleId,
                    chapterId = chapterId,
                    contentType = contentType,
                ).let { Either.Success(true) }
        } catch (ex: Exception) {
            Either.Fail(Failure.UnCatchError(ex))
        }

    /**
     * The request list goes to the service unchanged, so an empty list still makes the call. A
     * result of true only means the call did not throw.
     */
    override fun removeBookshelfDownloadList(requests: List<BookshelfDownloadDeletingRequest>): Either<Failure, Boolean> =
        try {
            downloadHistoryService
                .deleteDownloadList(requests)
                .let { Either.Success(true) }
        } catch (ex: Exception) {
            Either.Fail(Failure.UnCatchError(ex))
        }

    /**
     * Whatever checkExpired returns is discarded. Success(true) means the expiry check ran without
     * throwing, not that anything had expired.
     */
    override fun checkExpired(): Either<Failure, Boolean> =
        try {
            downloadHistoryService
                .checkExpired()
                .let { Either.Success(true) }
        } catch (ex: Exception) {
            Either.Fail(Failure.UnCatchError(ex))
        }

    /**
     * Always sends the fixed argument 1 to setNotificationChapter and returns the response data
     * unmapped, typed only as Any.
     */
    override suspend fun changeNotificationBookshelf(): Either<Failure, Any> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            bookshelfApiService
                .setNotificationChapter(1)
                .data
                .let { Either.Success(it) }
        }
}
