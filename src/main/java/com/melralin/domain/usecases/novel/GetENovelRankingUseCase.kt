/*
 * Fetches the e-novel ranking for one genre by handing the genre from its params to the
 * repository.
 */
package com.melralin.domain.usecases.novel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.novel.ENovelRankingTitleEntity
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.base.UseCase

class GetENovelRankingUseCase(
    private val novelRepository: NovelRepository
) : UseCase<GetENovelRankingUseCaseParams, ENovelRankingTitleEntity>() {
    override suspend fun executeInternal(
        params: GetENovelRankingUseCaseParams
    ): Either<Failure, ENovelRankingTitleEntity> {
        // The repository's Either is returned as is, so failures are neither mapped nor retried
        // here.
        return novelRepository.getENovelRanking(
            genre = params.genre
        )
    }
}
