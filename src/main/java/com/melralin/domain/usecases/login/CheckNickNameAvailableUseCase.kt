/*
 * Use case that checks a nickname with the login repository; the Boolean or Failure from
 * checkNickNameAvailable is returned without any mapping or extra validation here.
 */
package com.melralin.domain.usecases.login

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.base.UseCase

class CheckNickNameAvailableUseCase(private val loginRepository: LoginRepository) : UseCase<CheckNickNameAvailableParams, Boolean>() {
    override suspend fun executeInternal(params: CheckNickNameAvailableParams): Either<Failure, Boolean> {
        return loginRepository.checkNickNameAvailable(params.nickname)
    }

}
