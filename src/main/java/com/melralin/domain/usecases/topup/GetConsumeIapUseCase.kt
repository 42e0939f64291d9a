/*
 * Consumes an in-app purchase through the topup repository using the bill id, payment and item
 * sequences and the purchase token, returning the repository's Either unchanged.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetConsumeIapUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetConsumeIapUseCaseParam, String>() {

    /**
     * Each value is passed by name, so the order of fields in the param class does not matter.
     */
    override suspend fun executeInternal(
        params: GetConsumeIapUseCaseParam
    ): Either<Failure, String> =

        topupRepository.consumeIap(
            billId = params.billId,
            paymentSeq = params.paymentSeq,
            itemSeq = params.itemSeq,
            purchaseToken = params.purchaseToken,
        )
}
