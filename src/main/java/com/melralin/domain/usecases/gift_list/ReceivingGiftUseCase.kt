/*
 * Receives one gift by its Int id through UsersRepository.receivingGift and reports a Boolean
 * result.
 */
package com.melralin.domain.usecases.gift_list

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class ReceivingGiftUseCase(
    private val usersRepository: UsersRepository
) : UseCase<ReceivingGiftUseCase.ReceivingGiftUseCaseParam, Boolean>() {

    /**
     * Typed parameter that carries the gift id into executeInternal.
     */
    data class ReceivingGiftUseCaseParam(
        val giftId: Int
    ) : UseCaseParams

    /**
     * giftId is forwarded as given, and success or Failure comes from the repository.
     */
    override suspend fun executeInternal(params: ReceivingGiftUseCaseParam): Either<Failure, Boolean> {
        return usersRepository.receivingGift(params.giftId)
    }
}
