/*
 * Loads favorite titles for one bookshelf type, choosing the comic or novel query in the bookshelf
 * repository by type and running through the dispatcher switch in UseCase.execute.
 */
package com.melralin.domain.usecases.bookshelf.favorite

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfFavoriteEntity
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetBookshelfFavoriteListUseCase(
    private val bookshelfRepository: BookshelfRepository
) : UseCase<GetBookshelfFavoriteListUseCase.Params, List<BookshelfFavoriteEntity>>() {
    override suspend fun executeInternal(params: Params): Either<Failure, List<BookshelfFavoriteEntity>> {
        // The when is used as an expression with no else, so these branches must cover every
        // BookshelfType and a new type will not compile until it is added; E_COMIC, for example,
        // goes to the comic query with E_COMIC passed along.
        return when (params.bookshelfType) {
            BookshelfType.WEB_COMIC,
            BookshelfType.E_COMIC -> bookshelfRepository.getBookshelfComicFavoriteList(params.bookshelfType)

            BookshelfType.WEB_NOVEL,
            BookshelfType.E_NOVEL -> bookshelfRepository.getBookshelfNovelFavoriteList(params.bookshelfType)
        }
    }


    data class Params(val bookshelfType: BookshelfType) : UseCaseParams
}
