/*
 * Forwards an account-link request to UsersRepository. It returns the repository's Either result
 * unchanged, so any Failure comes from linkAccount itself.
 */
package com.melralin.domain.usecases.user

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class LinkAccountUseCase(private val usersRepository: UsersRepository) :
    UseCase<LinkAccountUseCase.LinkAccountUseCaseParam, Boolean>() {

    override suspend fun executeInternal(params: LinkAccountUseCaseParam): Either<Failure, Boolean> {
        // Both fields go straight to linkAccount with no checks, and an empty map is passed as
        // given.
        return usersRepository.linkAccount(params.snsCd, params.linkAccount)
    }

    data class LinkAccountUseCaseParam(
        val snsCd: String,
        val linkAccount: Map<String, String>
    ) : UseCaseParams
}
