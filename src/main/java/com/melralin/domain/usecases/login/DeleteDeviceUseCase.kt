/*
 * Use case that removes a device through the login repository, passing token, deviceToken,
 * deviceIdentifier and deviceType by position; since all four are Strings, the order must match
 * deleteDevice's parameters.
 */
package com.melralin.domain.usecases.login

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.base.UseCase

class DeleteDeviceUseCase(private val loginRepository: LoginRepository) :
    UseCase<DeleteDeviceParams, String>() {
    override suspend fun executeInternal(params: DeleteDeviceParams): Either<Failure, String> {
        return loginRepository.deleteDevice(
            params.token,
            params.deviceToken,
            params.deviceIdentifier,
            params.deviceType
        )
    }
}
