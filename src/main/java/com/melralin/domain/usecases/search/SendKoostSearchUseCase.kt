/*
 * Sends a search keyword through SearchRepository.sendKoostSearch, forwarding only
 * SendKoostSearchUseCaseParams.keySearch and returning the repository's Either of Failure or
 * Boolean without changing it.
 */
package com.melralin.domain.usecases.search

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.SearchRepository
import com.melralin.domain.usecases.base.UseCase

class SendKoostSearchUseCase(
    private val searchRepository: SearchRepository
) : UseCase<SendKoostSearchUseCaseParams, Boolean>() {
    override suspend fun executeInternal(params: SendKoostSearchUseCaseParams): Either<Failure, Boolean> =
        searchRepository.sendKoostSearch(params.keySearch)
}
