/*
 * Asks the repository to mark a downloaded chapter as read, identified by title, chapter and
 * content type, and returns the repository's Either result.
 */
package com.melralin.domain.usecases.bookshelf.rent_buy

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.base.UseCaseParams

class MarkReadBookshelfDownloadUseCase(private val bookshelfRepository: BookshelfRepository) {

  /**
   * This class does not extend UseCase and markRead is not suspend, so the repository call runs
   * synchronously on the caller's thread.
   */
  fun markRead(params: Params): Either<Failure, Boolean> {
    return bookshelfRepository.markReadBookshelfDownload(params.titleId, params.chapterId, params.contentType)
  }

  data class Params(val titleId: Int, val chapterId: Int, val contentType: Int): UseCaseParams
}
