/*
 * Fetches the web-novel ranking for a single genre by forwarding the genre to the repository and
 * returning its Either result unchanged.
 */
package com.melralin.domain.usecases.novel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.novel.WebNovelRankingTitleEntity
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.base.UseCase

class GetWebNovelRankingUseCase(
    private val novelRepository: NovelRepository
) : UseCase<GetWebNovelRankingUseCaseParams, WebNovelRankingTitleEntity>() {
    override suspend fun executeInternal(
        params: GetWebNovelRankingUseCaseParams
    ): Either<Failure, WebNovelRankingTitleEntity> {
        // Only genre is passed, because this request has no page or sort option.
        return novelRepository.getWebNovelRanking(
            genre = params.genre
        )
    }
}
