/*
 * Fetches ranking titles for a single genre by forwarding the genre from its params to the comic
 * repository, with no page argument, unlike the completed and weekly lookups.
 */
package com.melralin.domain.usecases.comic.webcomic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.WebComicRankingTitleEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase

class GetWebComicRankingUseCase constructor(
    private val comicRepository: ComicRepository
) : UseCase<GetWebComicRankingUseCaseParams, WebComicRankingTitleEntity>() {
    override suspend fun executeInternal(params: GetWebComicRankingUseCaseParams): Either<Failure, WebComicRankingTitleEntity> =
        comicRepository.getWebComicRanking(params.genre)
}
