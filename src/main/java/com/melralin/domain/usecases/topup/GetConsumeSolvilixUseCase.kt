/*
 * Consumes a Solvilix purchase by bill id through the topup repository and returns the
 * repository's Either result unchanged.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetConsumeSolvilixUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetConsumeSolvilixUseCaseParam, String>() {

    /**
     * CheckBillIdUseCase takes this same param type, so one instance can drive both calls.
     */
    override suspend fun executeInternal(
        params: GetConsumeSolvilixUseCaseParam
    ): Either<Failure, String> =

        topupRepository.consumeSolvilix(
            billId = params.billId,
        )
}
