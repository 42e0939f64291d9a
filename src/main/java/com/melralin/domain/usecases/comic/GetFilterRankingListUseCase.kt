/*
 * Fetches the comic filter ranking list through the comic repository, taking no parameters and
 * returning the repository's Either result, a failure or the list, unchanged.
 */
package com.melralin.domain.usecases.comic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.FilterRankingTitleEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetFilterRankingListUseCase(
    private val comicRepository: ComicRepository
) : UseCase<UseCaseParams.Empty, List<FilterRankingTitleEntity>>() {

    /**
     * Empty params mean every call makes the same repository request.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, List<FilterRankingTitleEntity>> {
        return comicRepository.getFilterRanking()
    }

}
