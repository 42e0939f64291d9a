/*
 * Gets the list of devices for a user from the users repository, keyed by a device token held in a
 * nested params class. The repository's Either is returned as it is, so the caller gets either the
 * DeviceEntity list or a Failure.
 */
package com.melralin.domain.usecases.setting

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.DeviceEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetListUserDeviceUseCase(private val usersRepository: UsersRepository) :
    UseCase<GetListUserDeviceUseCase.GetListUserDeviceUseCaseParam, List<DeviceEntity>>() {

    override suspend fun executeInternal(params: GetListUserDeviceUseCaseParam): Either<Failure, List<DeviceEntity>> {
        return usersRepository.getListUserDevice(params.deviceToken)
    }

    /**
     * This params type is nested in its use case, so callers name it through
     * GetListUserDeviceUseCase. The deviceToken is not checked, so an empty string reaches the
     * repository as given.
     */
    data class GetListUserDeviceUseCaseParam(
        val deviceToken: String
    ) : UseCaseParams
}
