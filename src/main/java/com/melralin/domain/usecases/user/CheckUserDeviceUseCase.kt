/*
 * Returns, as a Boolean, whatever the users repository's device check yields. It needs no input
 * beyond UseCaseParams.Empty.
 */
package com.melralin.domain.usecases.user

import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class CheckUserDeviceUseCase(private val usersRepository: UsersRepository): UseCase<UseCaseParams.Empty, Boolean>() {

    override suspend fun executeInternal(params: UseCaseParams.Empty) = usersRepository.checkUserDevice()

}
