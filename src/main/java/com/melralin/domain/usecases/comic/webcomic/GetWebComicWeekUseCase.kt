/*
 * Fetches one page of weekly web comic titles, passing filter, sort order, day and page from the
 * params to the comic repository.
 */
package com.melralin.domain.usecases.comic.webcomic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.WebComicWeekTitleEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase

class GetWebComicWeekUseCase constructor(
    private val comicRepository: ComicRepository
) : UseCase<GetWebComicWeekUseCaseParams, WebComicWeekTitleEntity>() {
    /**
     * Named arguments keep the two String fields and the two Int fields from being swapped by
     * position.
     */
    override suspend fun executeInternal(params: GetWebComicWeekUseCaseParams): Either<Failure, WebComicWeekTitleEntity> =
        comicRepository.getWebComicWeek(
            filter = params.filter,
            sortBy = params.sortBy,
            day = params.day,
            page = params.page
        )
}
