/*
 * Removes favorites in bulk for one bookshelf type, routing the title ids to the comic or novel
 * removal in the repository and returning its Boolean or failure.
 */
package com.melralin.domain.usecases.bookshelf.favorite

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class RemoveBookshelfFavoriteUseCase(
    private val bookshelfRepository: BookshelfRepository
) : UseCase<RemoveBookshelfFavoriteUseCase.Params, Boolean>() {
    override suspend fun executeInternal(params: Params): Either<Failure, Boolean> {
        // Same split as the favorite list: WEB_NOVEL and E_NOVEL take the novel path, the two
        // comic types take the comic path, and the type itself is passed on.
        return when (params.bookshelfType) {
            BookshelfType.WEB_COMIC,
            BookshelfType.E_COMIC -> bookshelfRepository.removeBookshelfComicFavoriteList(params.bookshelfType, params.titleIds)

            BookshelfType.WEB_NOVEL,
            BookshelfType.E_NOVEL -> bookshelfRepository.removeBookshelfNovelFavoriteList(params.bookshelfType, params.titleIds)
        }
    }


    /**
     * titleIds is handed over as given; this class does no filtering of empty or repeated ids.
     */
    data class Params(val bookshelfType: BookshelfType, val titleIds: List<Int>) : UseCaseParams
}
