/*
 * Runs a login through LoginRepository.neoIDLogin, passing every field of NeoIdLoginUseCaseParams
 * and returning the repository's Either of Failure or String unchanged.
 */
package com.melralin.domain.usecases.login

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.base.UseCase

class NeoIdLoginUseCase(private val loginRepository: LoginRepository): UseCase<NeoIdLoginUseCaseParams, String>() {

    override suspend fun executeInternal(params: NeoIdLoginUseCaseParams): Either<Failure, String> {
        // The seven arguments are positional and all Strings, so swapping any two still compiles
        // but sends the wrong values.
        return loginRepository.neoIDLogin(params.snsCd, params.deviceName, params.externalIdpAccessToken,
            params.guestUid, params.oauthTokenSecret, params.oauthToken, params.externalIDPType)
    }
}
