/*
 * Looks up application info for an app id through the splash repository. It returns the
 * ApplicationInfoEntity or a Failure in an Either, with no further processing.
 */
package com.melralin.domain.usecases.splash

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.splash.ApplicationInfoEntity
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.base.UseCase

class CheckApplicationInfoUseCase(private val splashRepository: SplashRepository) : UseCase<CheckApplicationInfoUseCaseParams, ApplicationInfoEntity>() {
    override suspend fun executeInternal(params: CheckApplicationInfoUseCaseParams): Either<Failure, ApplicationInfoEntity> {
        // The app id is passed on as it is; an empty id is not rejected here.
        return splashRepository.checkApplicationInfo(params.appId)
    }

}
