/*
 * Sets the favorite notification for one title, sending the request to the comic or novel
 * repository method by bookshelf type; isEnable is forwarded unchanged, so the caller chooses the
 * direction rather than this class.
 */
package com.melralin.domain.usecases.bookshelf.favorite

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class SetBookshelfFavoriteAlarmOnUseCase(
    private val bookshelfRepository: BookshelfRepository
) : UseCase<SetBookshelfFavoriteAlarmOnUseCase.Params, Boolean>() {
    override suspend fun executeInternal(params: Params): Either<Failure, Boolean> {
        // Branches mirror the other favorite use cases; WEB_COMIC with titleId 7 and isEnable
        // false, for example, goes to the comic method with those three values in that order.
        return when (params.bookshelfType) {
            BookshelfType.WEB_COMIC,
            BookshelfType.E_COMIC -> bookshelfRepository.enableBookshelfComicFavoriteNotification(
                params.bookshelfType,
                params.titleId,
                params.isEnable
            )

            BookshelfType.WEB_NOVEL,
            BookshelfType.E_NOVEL -> bookshelfRepository.enableBookshelfNovelFavoriteNotification(
                params.bookshelfType,
                params.titleId,
                params.isEnable
            )
        }
    }


    /**
     * Takes one title per call, unlike the removal use case, which takes a list.
     */
    data class Params(val bookshelfType: BookshelfType, val titleId: Int, val isEnable: Boolean) : UseCaseParams
}
