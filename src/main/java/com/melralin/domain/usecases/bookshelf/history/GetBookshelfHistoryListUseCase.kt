/*
 * Fetches the bookshelf history list for one bookshelf type by handing the type straight to
 * BookshelfRepository and returning its Either unchanged.
 */
package com.melralin.domain.usecases.bookshelf.history

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfHistoryEntity
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetBookshelfHistoryListUseCase(private val bookshelfRepository: BookshelfRepository): UseCase<GetBookshelfHistoryListUseCase.Params, List<BookshelfHistoryEntity>>() {

  /**
   * No filtering, mapping or error handling happens here, so the caller receives whatever Failure
   * or list the repository returns, for every BookshelfType alike.
   */
  override suspend fun executeInternal(params: Params): Either<Failure, List<BookshelfHistoryEntity>> {
    return bookshelfRepository.getBookshelfHistoryList(params.bookshelfType)
  }

  data class Params(val bookshelfType: BookshelfType) : UseCaseParams
}
