/*
 * Runs a full search for a keyword by forwarding GetAllSearchUseCaseParams.keySearch to
 * SearchRepository.elasticSearch and returning its Either of Failure or AllSearchEntity as is,
 * without trimming the keyword or checking it for emptiness.
 */
package com.melralin.domain.usecases.search

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllSearchEntity
import com.melralin.domain.repositories.SearchRepository
import com.melralin.domain.usecases.base.UseCase

class GetAllSearchUseCase(
    private val searchRepository: SearchRepository
) : UseCase<GetAllSearchUseCaseParams, AllSearchEntity>() {
    override suspend fun executeInternal(params: GetAllSearchUseCaseParams): Either<Failure, AllSearchEntity> =
        searchRepository.elasticSearch(params.keySearch)
}
