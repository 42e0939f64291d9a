/*
 * Removes a batch of bookshelf downloads by handing the requests to the bookshelf repository,
 * without suspending or switching dispatcher, and returns its Boolean or failure.
 */
package com.melralin.domain.usecases.bookshelf.download

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfDownloadDeletingRequest
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.base.UseCaseParams

class DeleteBookshelfDownloadUseCase(
    private val bookshelfRepository: BookshelfRepository
) {
    fun delete(params: Params): Either<Failure, Boolean> = bookshelfRepository.removeBookshelfDownloadList(params.requests)

    /**
     * delete reads only requests from this; the UseCaseParams supertype is a marker.
     */
    data class Params(val requests: List<BookshelfDownloadDeletingRequest>) : UseCaseParams
}
