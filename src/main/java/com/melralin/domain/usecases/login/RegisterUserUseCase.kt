/*
 * Registers a user by forwarding RegisterUserParams to LoginRepository.registerUser and returning
 * its Either of Failure or Boolean as is.
 */
package com.melralin.domain.usecases.login

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.base.UseCase

class RegisterUserUseCase(private val loginRepository: LoginRepository): UseCase<RegisterUserParams, Boolean>() {

    override suspend fun executeInternal(params: RegisterUserParams): Either<Failure, Boolean> {
        // Named arguments bind each field, so the order differing from RegisterUserParams cannot
        // mix values up.
        return loginRepository.registerUser(
            nickName = params.nickname,
            gender = params.gender,
            birthday = params.birthday
        )
    }
}
