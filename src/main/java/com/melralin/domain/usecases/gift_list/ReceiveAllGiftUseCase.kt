/*
 * Asks UsersRepository.receiveAllGift to receive all gifts at once and returns its Boolean result.
 */
package com.melralin.domain.usecases.gift_list

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class ReceiveAllGiftUseCase(
    private val usersRepository: UsersRepository
) : UseCase<UseCaseParams.Empty, Boolean>() {

    /**
     * Takes no parameters, and the Boolean or Failure comes straight from the repository.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, Boolean> {
        return usersRepository.receiveAllGift()
    }
}
