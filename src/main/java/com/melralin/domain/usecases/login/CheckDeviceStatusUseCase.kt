/*
 * Use case that asks the login repository for device status by token, returning its Either of
 * Failure or Boolean directly to the UseCase base class.
 */
package com.melralin.domain.usecases.login

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.base.UseCase

class CheckDeviceStatusUseCase(private val loginRepository: LoginRepository) : UseCase<CheckDeviceStatusUseCaseParams, Boolean>() {
    override suspend fun executeInternal(params: CheckDeviceStatusUseCaseParams): Either<Failure, Boolean> {
        return loginRepository.checkDeviceStatus(params.token)
    }


}
