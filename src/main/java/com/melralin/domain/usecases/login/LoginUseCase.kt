/*
 * Use case that logs in through the login repository with a token and device name, returning the
 * repository's Either of Failure or LoginUserStateEntity unchanged.
 */
package com.melralin.domain.usecases.login

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.base.UseCase

class LoginUseCase(private val loginRepository: LoginRepository) :
    UseCase<LoginUseCaseParams, LoginUserStateEntity>() {
    override suspend fun executeInternal(params: LoginUseCaseParams): Either<Failure, LoginUserStateEntity> {
        // Both arguments are Strings, so their order must match login's signature.
        return loginRepository.login(
            params.token,
            params.deviceName
        )
    }
}
