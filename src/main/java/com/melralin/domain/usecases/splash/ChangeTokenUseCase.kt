/*
 * Asks the splash repository to change a token using four values, and returns the resulting String
 * or a Failure as given.
 */
package com.melralin.domain.usecases.splash

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.base.UseCase

class ChangeTokenUseCase(private val splashRepository: SplashRepository) : UseCase<ChangeTokenUseCaseParams, String>() {
    override suspend fun executeInternal(params: ChangeTokenUseCaseParams): Either<Failure, String> {
        // The arguments are passed by position, so their order must match the repository method's
        // parameters: userId, userIds, time, then encryptToken.
        return splashRepository.tokenChange(params.userId,params.userIds,params.time ,params.encryptToken)
    }
}
