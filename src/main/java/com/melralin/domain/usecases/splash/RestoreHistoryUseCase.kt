/*
 * Asks the splash repository to restore a user's history list and returns the repository's Boolean
 * result or a Failure.
 */
package com.melralin.domain.usecases.splash

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.base.UseCase

class RestoreHistoryUseCase(private val splashRepository: SplashRepository) :  UseCase<RestoreHistoryUseCaseParams, Boolean>() {
    override suspend fun executeInternal(params: RestoreHistoryUseCaseParams): Either<Failure, Boolean> {
        // The user id is not checked here, so zero or negative ids are passed on as given.
        return splashRepository.restoreHistoryList(params.userId)
    }
}
