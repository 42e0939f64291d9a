/*
 * Receives one gift's bonus by its Int id through UsersRepository.receivingGiftBonus.
 */
package com.melralin.domain.usecases.gift_list

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

/**
 * 선물 보너스 수령 UseCase
 */
class ReceivingGiftBonusUseCase(
    private val usersRepository: UsersRepository
) : UseCase<ReceivingGiftBonusUseCase.ReceivingGiftBonusUseCaseParam, Boolean>() {

    /**
     * Holds the gift id as the UseCase's typed parameter.
     */
    data class ReceivingGiftBonusUseCaseParam(
        val giftId: Int
    ) : UseCaseParams

    /**
     * Passes giftId as given and returns the repository's Boolean or Failure unchanged.
     */
    override suspend fun executeInternal(params: ReceivingGiftBonusUseCaseParam): Either<Failure, Boolean> {
        return usersRepository.receivingGiftBonus(params.giftId)
    }
}
