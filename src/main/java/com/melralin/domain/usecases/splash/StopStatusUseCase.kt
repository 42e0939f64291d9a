/*
 * Gets a stop status from the splash repository without any input and returns the StopStatusEntity
 * or a Failure unchanged.
 */
package com.melralin.domain.usecases.splash

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.splash.StopStatusEntity
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class StopStatusUseCase(private val splashRepository: SplashRepository) : UseCase<UseCaseParams.Empty, StopStatusEntity>() {

    /**
     * Like the server-status check, this takes UseCaseParams.Empty and does not map the
     * repository's result.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, StopStatusEntity> {
        return splashRepository.stopStatus()
    }
}
