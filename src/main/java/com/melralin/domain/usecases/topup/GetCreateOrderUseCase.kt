/*
 * Asks TopupRepository to create an order from an id, an event id and a coupon box id, returning
 * its Either result as is.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.topup.DefaultOrderItemEntity
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetCreateOrderUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetCreateOrderUseCaseParam, DefaultOrderItemEntity>() {
    /**
     * There is no mapping or checking here, so any Failure is the repository's own.
     */
    override suspend fun executeInternal(params: GetCreateOrderUseCaseParam): Either<Failure, DefaultOrderItemEntity> {
        return topupRepository.createOrder(
            params.id,
            params.eventId,
            params.couponBoxId
        )
    }
}
