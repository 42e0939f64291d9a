/*
 * Asks the bookshelf repository whether downloads have expired, in a plain call that makes no
 * dispatcher switch and does not suspend.
 */
package com.melralin.domain.usecases.bookshelf.download

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.BookshelfRepository

class CheckExpiredBookshelfDownloadUseCase(
    private val bookshelfRepository: BookshelfRepository
) {
    fun checkExpired(): Either<Failure, Boolean> = bookshelfRepository.checkExpired()
}
