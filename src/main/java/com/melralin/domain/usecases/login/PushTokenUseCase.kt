/*
 * Sends a push token together with a numeric user id through SplashRepository.pushToken and
 * returns that call's Either of Failure or String without change.
 */
package com.melralin.domain.usecases.login

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.base.UseCase

class PushTokenUseCase(private val splashRepository: SplashRepository): UseCase<PushTokenUseCaseParams, String>() {

    override suspend fun executeInternal(params: PushTokenUseCaseParams): Either<Failure, String> {
        return splashRepository.pushToken(pushToken = params.pushToken, userId = params.userId)
    }
}
