/*
 * Passes the id, event id, coupon box id and bank code from its parameter object straight to the
 * top-up repository and returns that String result unchanged.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetInternetBankingUseCase(private val topupRepository: TopupRepository): UseCase<GetInternetBankingUseCaseParam, String>() {

    override suspend fun executeInternal(params: GetInternetBankingUseCaseParam) = topupRepository.createInternetBanking(params.id, params.eventId, params.couponBoxId, params.bankCode)
}
