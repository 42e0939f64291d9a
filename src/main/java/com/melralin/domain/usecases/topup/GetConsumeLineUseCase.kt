/*
 * Consumes a purchase by transaction id through the topup repository and returns the repository's
 * Either of String or Failure without changing it.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetConsumeLineUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetConsumeLineUseCaseParam, String>() {

    /**
     * Only transactionId is read from the params and forwarded by name.
     */
    override suspend fun executeInternal(
        params: GetConsumeLineUseCaseParam
    ): Either<Failure, String> =

        topupRepository.consumeLine(
            transactionId = params.transactionId,
        )
}
