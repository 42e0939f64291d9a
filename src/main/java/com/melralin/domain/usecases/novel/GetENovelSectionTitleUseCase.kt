/*
 * Fetches one page of titles for an e-novel section within a genre by copying the three params
 * fields into the repository call.
 */
package com.melralin.domain.usecases.novel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.novel.ENovelSectionTitleEntity
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.base.UseCase

class GetENovelSectionTitleUseCase(
    private val novelRepository: NovelRepository
) : UseCase<GetENovelSectionTitleUseCaseParams, ENovelSectionTitleEntity>() {
    override suspend fun executeInternal(
        params: GetENovelSectionTitleUseCaseParams
    ): Either<Failure, ENovelSectionTitleEntity> {
        // Named arguments keep sectionId, genre and page matched to the repository's parameters,
        // and the Either result passes through unmapped.
        return novelRepository.getENovelSectionTitle(
            sectionId = params.sectionId,
            genre = params.genre,
            page = params.page
        )
    }
}
