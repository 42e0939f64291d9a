/*
 * Updates a user's profile by passing UpdateUserParams to LoginRepository.updaterUser and
 * returning its Either of Failure or Boolean unchanged.
 */
package com.melralin.domain.usecases.login

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.base.UseCase

class UpdateUserUseCase(private val loginRepository: LoginRepository): UseCase<UpdateUserParams, Boolean>() {

    override suspend fun executeInternal(params: UpdateUserParams): Either<Failure, Boolean> {
        // All four strings go by name, so email, listed first in the params class, can safely sit
        // last here.
        return loginRepository.updaterUser(
            nickName = params.nickname,
            gender = params.gender,
            birthday = params.birthday,
            email = params.email
        )
    }
}
