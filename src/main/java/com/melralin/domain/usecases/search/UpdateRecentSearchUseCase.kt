/*
 * Sends a search key to the search repository's recent-search update and returns that call's
 * Either unchanged, so the caller gets either the repository's Boolean or its Failure.
 */
package com.melralin.domain.usecases.search

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.SearchRepository
import com.melralin.domain.usecases.base.UseCase

class UpdateRecentSearchUseCase constructor(private val searchRepository: SearchRepository) :
    UseCase<UpdateRecentSearchUseCaseParams, Boolean>() {
    /**
     * Nothing is mapped or caught here, so any Failure from the repository goes straight back to
     * the caller.
     */
    override suspend fun executeInternal(params: UpdateRecentSearchUseCaseParams): Either<Failure, Boolean> =
        searchRepository.updateRecentSearch(params.keySearch)
}
