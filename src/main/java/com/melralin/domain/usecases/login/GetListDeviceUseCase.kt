/*
 * Use case that lists devices for a token via the login repository, returning the repository's
 * Either of Failure or KickOutDeviceEntity list unchanged, with only params.token read.
 */
package com.melralin.domain.usecases.login

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.login.KickOutDeviceEntity
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.usecases.base.UseCase

class GetListDeviceUseCase(private val loginRepository: LoginRepository) :
    UseCase<GetListDeviceParams, List<KickOutDeviceEntity>>() {
    override suspend fun executeInternal(params: GetListDeviceParams): Either<Failure, List<KickOutDeviceEntity>> {
        return loginRepository.getDeviceList(params.token)
    }
}
