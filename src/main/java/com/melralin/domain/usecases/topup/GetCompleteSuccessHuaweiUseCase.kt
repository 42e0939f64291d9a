/*
 * Completes a successful purchase through the topup repository, passing order, token, product and
 * purchase-data fields from the params, and returns the repository's Either of String or Failure
 * untouched.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetCompleteSuccessHuaweiUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetCompleteSuccessHuaweiUseCaseParam, String>() {

    /**
     * The arguments are positional, in the order orderId, purchaseToken, productId, purchaseData,
     * then the signature, and all are Strings, so a reordering would still compile.
     */
    override suspend fun executeInternal(
        params: GetCompleteSuccessHuaweiUseCaseParam
    ): Either<Failure, String> =

        topupRepository.successPurchaseHuawei(
            params.orderId,
            params.purchaseToken,
            params.productId,
            params.purchaseData,
            params.purchaseDataSignature,
        )
}
