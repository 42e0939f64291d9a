/*
 * Fetches one page of completed web-novel titles for a genre by handing the genre and page from
 * its params to the repository.
 */
package com.melralin.domain.usecases.novel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.novel.WebNovelCompletedTitleEntity
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.base.UseCase

class GetWebNovelCompletedUseCase(
    private val novelRepository: NovelRepository
) : UseCase<GetWebNovelCompletedUseCaseParams, WebNovelCompletedTitleEntity>() {
    override suspend fun executeInternal(
        params: GetWebNovelCompletedUseCaseParams
    ): Either<Failure, WebNovelCompletedTitleEntity> {
        // The repository's Either, whether success or failure, is returned without change or
        // retry.
        return novelRepository.getWebNovelCompleted(
            genre = params.genre,
            page = params.page
        )
    }
}
