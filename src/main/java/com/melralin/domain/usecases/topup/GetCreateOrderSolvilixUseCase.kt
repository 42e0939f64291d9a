package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetCreateOrderSolvilixUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetCreateOrderSolvilixUseCaseParam, String>() {

    override suspend fun executeInternal(params: GetCreateOrderSolvilixUseCaseParam): Either<Failure, String> {
        // Returns the repository's Either unchanged. The success String is whatever
        // createOrderSolvilix yields, with no mapping here.
        return topupRepository.createOrderSolvilix(
            params.id,
            params.eventId,
            params.couponBoxId,
            params.token
        )
    }
}
