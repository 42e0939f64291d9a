/*
 * Fetches the e-comic ranking for one genre through the comic repository. The genre comes from
 * GetEComicRankingUseCaseParams, and the repository's Either result is returned as is.
 */
package com.melralin.domain.usecases.comic.ecomic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.EComicRankingTitleEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase

class GetEComicRankingUseCase(
    private val comicRepository: ComicRepository
) : UseCase<GetEComicRankingUseCaseParams, EComicRankingTitleEntity>() {

    override suspend fun executeInternal(params: GetEComicRankingUseCaseParams): Either<Failure, EComicRankingTitleEntity> {
        // The genre string is passed on exactly as given, with no check here for blank values.
        return comicRepository.getEComicRanking(params.genre)
    }

}
