/*
 * Reads the stored recent search terms through SearchRepository.getRecentSearch with no input,
 * given as UseCaseParams.Empty, and passes back its Either of Failure or a list of strings without
 * sorting, filtering or removing duplicates.
 */
package com.melralin.domain.usecases.search

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.SearchRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetRecentSearchUseCase(
    private val searchRepository: SearchRepository
) : UseCase<UseCaseParams.Empty, List<String>>() {
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, List<String>> =
        searchRepository.getRecentSearch()
}
