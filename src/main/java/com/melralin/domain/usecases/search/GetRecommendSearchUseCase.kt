/*
 * Gets search suggestions for a keyword by forwarding keySearch and useCache to
 * SearchRepository.getRecommendSearch and returning its Either of Failure or RecommendSearchResult
 * untouched, leaving all caching to the repository.
 */
package com.melralin.domain.usecases.search

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.SearchRepository
import com.melralin.domain.usecases.base.UseCase

class GetRecommendSearchUseCase(
    private val searchRepository: SearchRepository
) : UseCase<GetRecommendSearchUseCaseParams, RecommendSearchResult>() {
    override suspend fun executeInternal(params: GetRecommendSearchUseCaseParams): Either<Failure, RecommendSearchResult> =
        searchRepository.getRecommendSearch(params.keySearch, params.useCache)
}
