/*
 * Asks the splash repository for the server status without any input and returns the
 * ServerStatusEntity or a Failure unchanged.
 */
package com.melralin.domain.usecases.splash

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.splash.ServerStatusEntity
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

/**
 * It is typed on UseCaseParams.Empty because the check takes no arguments, yet callers must still
 * supply that empty params value.
 */
class CheckServerStatusUseCase(private val splashRepository: SplashRepository) : UseCase<UseCaseParams.Empty, ServerStatusEntity>() {
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, ServerStatusEntity> {
        return splashRepository.checkServerStatus()
    }
}
