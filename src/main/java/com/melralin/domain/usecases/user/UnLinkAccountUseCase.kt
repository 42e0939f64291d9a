/*
 * Forwards an unlink request, with snsCd and token, to UsersRepository. It returns the
 * repository's Either result unchanged.
 */
package com.melralin.domain.usecases.user

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class UnLinkAccountUseCase(private val usersRepository: UsersRepository) :
    UseCase<UnLinkAccountUseCase.UnLinkAccountUseCaseParam, Boolean>() {
    override suspend fun executeInternal(params: UnLinkAccountUseCaseParam): Either<Failure, Boolean> {
        // Neither string is checked for emptiness here, so both reach unLinkAccount as given.
        return usersRepository.unLinkAccount(params.snsCd, params.token)
    }

    data class UnLinkAccountUseCaseParam(
        val snsCd: String,
        val token: String
    ) : UseCaseParams
}
