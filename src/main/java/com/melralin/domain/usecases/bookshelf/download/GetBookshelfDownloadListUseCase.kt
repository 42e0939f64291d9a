/*
 * Loads the bookshelf download list from the bookshelf repository in a plain, non-suspending call,
 * so the caller decides which thread it runs on.
 */
package com.melralin.domain.usecases.bookshelf.download

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfDownloadEntity
import com.melralin.domain.repositories.BookshelfRepository

class GetBookshelfDownloadListUseCase(
    private val bookshelfRepository: BookshelfRepository
) {
    fun getBookshelfDownloadList(): Either<Failure, List<BookshelfDownloadEntity>> = bookshelfRepository.getBookshelfDownloadList()
}
