/*
 * Triggers the repository's recharge reward reset. It takes no input, which is why it is typed
 * with UseCaseParams.Empty.
 */
package com.melralin.domain.usecases.user

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class ResetRechargeRewardConfigUseCase(private val usersRepository: UsersRepository) :
    UseCase<UseCaseParams.Empty, Boolean>() {
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, Boolean> {
        // The Empty params value is ignored, and the repository call alone decides the result.
        return usersRepository.resetRechargeReward()
    }
}
