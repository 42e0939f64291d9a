/*
 * Fetches the rent-and-buy list for a bookshelf type. Comic types are routed to the repository's
 * comic query and novel types to its novel query, and the repository's Either is returned as is.
 */
package com.melralin.domain.usecases.bookshelf.rent_buy

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfRentBuyEntity
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetBookshelfRentBuyListUseCase(private val bookshelfRepository: BookshelfRepository): UseCase<GetBookshelfRentBuyListUseCase.Params, List<BookshelfRentBuyEntity>>() {

  override suspend fun executeInternal(params: Params): Either<Failure, List<BookshelfRentBuyEntity>> {
    // This when is used as an expression and has no else branch, so it must cover every
    // BookshelfType, and adding a new type stops this from compiling until the type is routed. The
    // original type is still passed on, so each query can tell a web type from an e-book type.
    return when (params.bookshelfType) {
      BookshelfType.WEB_COMIC, BookshelfType.E_COMIC -> {
        bookshelfRepository.getBookshelfComicRentBuyList(params.bookshelfType)
      }
      BookshelfType.WEB_NOVEL, BookshelfType.E_NOVEL -> {
        bookshelfRepository.getBookshelfNovelRentBuyList(params.bookshelfType)
      }
    }
  }

  data class Params(val bookshelfType: BookshelfType) : UseCaseParams
}
