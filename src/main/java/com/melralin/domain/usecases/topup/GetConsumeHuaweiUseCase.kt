/*
 * Consumes a purchase through the topup repository, keyed by bill, product, order and purchase
 * token, and returns the repository's Either of String or Failure as it comes.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetConsumeHuaweiUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetConsumeHuaweiUseCaseParam, String>() {

    /**
     * Named arguments make each field's mapping independent of the parameter order on either side.
     */
    override suspend fun executeInternal(
        params: GetConsumeHuaweiUseCaseParam
    ): Either<Failure, String> =

        topupRepository.consumeHuawei(
            billId = params.billId,
            productId = params.productId,
            orderId = params.orderId,
            purchaseToken = params.purchaseToken,
        )
}
