/*
 * Forwards a LinePay order creation to TopupRepository, passing the param object's four fields in
 * order and returning the repository's Either unchanged, with no mapping or validation here.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.topup.LineOrderItemEntity
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetCreateOrderLinePayUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetCreateOrderLinePayUseCaseParam, LineOrderItemEntity>() {
    /**
     * Success carries a LineOrderItemEntity, and any Failure comes straight from the repository.
     */
    override suspend fun executeInternal(params: GetCreateOrderLinePayUseCaseParam): Either<Failure, LineOrderItemEntity> {
        return topupRepository.createOrderLinePay(
            params.id,
            params.eventId,
            params.couponBoxId,
            params.deeplinkUrl
        )
    }
}
