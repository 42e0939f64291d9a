/*
 * Changes the user's push-notification setting through the users repository, using the on or off
 * flag in the nested Params. The repository's Boolean or Failure comes back unchanged.
 */
package com.melralin.domain.usecases.setting

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class UpdateSettingReceivePushUseCase(private val usersRepository: UsersRepository) :
    UseCase<UpdateSettingReceivePushUseCase.Params, Boolean>() {


    data class Params(
        val enablePush: Boolean
    ) : UseCaseParams

    /**
     * True and false both go through the same receive-notification call, with no branching here.
     */
    override suspend fun executeInternal(params: Params): Either<Failure, Boolean> {
        return usersRepository.updateSettingReceiveNotification(params.enablePush)
    }
}
