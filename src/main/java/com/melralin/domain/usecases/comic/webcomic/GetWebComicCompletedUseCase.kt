/*
 * Fetches one page of completed web comic titles for a genre by passing both values from the
 * params object straight to the comic repository.
 */
package com.melralin.domain.usecases.comic.webcomic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.WebComicCompletedTitleEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase

class GetWebComicCompletedUseCase constructor(
    private val comicRepository: ComicRepository
) : UseCase<GetWebComicCompletedUseCaseParams, WebComicCompletedTitleEntity>() {
    /**
     * Returns the repository's Either unchanged, with no mapping or error handling added here.
     */
    override suspend fun executeInternal(params: GetWebComicCompletedUseCaseParams): Either<Failure, WebComicCompletedTitleEntity> =
        comicRepository.getWebComicCompleted(params.genre, params.page)
}
