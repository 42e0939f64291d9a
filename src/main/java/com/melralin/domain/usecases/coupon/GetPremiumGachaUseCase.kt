/*
 * Fetches premium gacha details for one coupon box through the users repository, not the coupon
 * repository, and returns a single PremiumGachaDetailEntity.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.entities.coupon.PremiumGachaDetailEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetPremiumGachaUseCase constructor(
    private val usersRepository: UsersRepository,
): UseCase<GetPremiumGachaUseCase.Params, PremiumGachaDetailEntity>() {
    override suspend fun executeInternal(params: Params) = usersRepository.getPremiumGachaList(params.couponBoxId)

    /**
     * The nested params hold a non-null coupon box id, which executeInternal forwards as is.
     */
    data class Params(
        val couponBoxId: String
        ): UseCaseParams
}
