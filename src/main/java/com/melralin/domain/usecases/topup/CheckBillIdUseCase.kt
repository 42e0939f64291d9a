/*
 * Asks the topup repository to check the QR order for a bill and returns the repository's Either
 * unchanged, so a Failure reaches the caller as is.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.topup.QrOrderEntity
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

/**
 * Takes the Solvilix consume parameter type and reads only its billId from it.
 */
class CheckBillIdUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetConsumeSolvilixUseCaseParam, QrOrderEntity>() {

    /**
     * Any other fields on the params are ignored, and the QrOrderEntity comes back as the Right
     * value.
     */
    override suspend fun executeInternal(
        params: GetConsumeSolvilixUseCaseParam
    ): Either<Failure, QrOrderEntity> =

        topupRepository.checkQr(
            billId = params.billId,
        )
}
