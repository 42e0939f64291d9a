/*
 * Requests the reward for one premium gacha through the users repository. It forwards the coupon
 * box id and gacha id and returns a single PremiumGachaDetailItemEntity.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.entities.coupon.PremiumGachaDetailItemEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class RequestPremiumGachaRewardUseCase constructor(
    private val usersRepository: UsersRepository,
): UseCase<RequestPremiumGachaRewardUseCase.Params, PremiumGachaDetailItemEntity>() {
    override suspend fun executeInternal(params: Params) = usersRepository.requestPremiumGachaReward(params.couponBoxId, params.gachaId)

    /**
     * couponBoxId may be null and is passed on as null, while gachaId is always required.
     */
    data class Params(
        val couponBoxId: String?,
        val gachaId: String,
    ): UseCaseParams
}
