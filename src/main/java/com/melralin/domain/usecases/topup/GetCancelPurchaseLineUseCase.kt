/*
 * Cancels a purchase by its transaction id through the topup repository and passes back the
 * repository's Either result, a String or a Failure.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetCancelPurchaseLineUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetCancelPurchaseLineUseCaseParam, String>() {

    /**
     * Names the argument so the id lands on the repository's transactionId parameter.
     */
    override suspend fun executeInternal(
        params: GetCancelPurchaseLineUseCaseParam
    ): Either<Failure, String> =

        topupRepository.cancelPurchaseLine(
            transactionId = params.transactionId,
        )
}
