/*
 * Asks SearchRepository to clear all recent search terms, taking no input through
 * UseCaseParams.Empty and returning the repository's Either of Failure or Boolean untouched, with
 * no check or retry here.
 */
package com.melralin.domain.usecases.search

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.SearchRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class ClearAllRecentSearchUseCase(
    private val searchRepository: SearchRepository
) : UseCase<UseCaseParams.Empty, Boolean>() {
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, Boolean> =
        searchRepository.clearAllRecentSearch()
}
