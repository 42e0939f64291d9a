/*
 * Calls the users repository's delete-user operation with no arguments and returns its Boolean
 * result unchanged. The empty parameter is ignored.
 */
package com.melralin.domain.usecases.user

import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class DeleteUserUseCase (private val usersRepository: UsersRepository): UseCase<UseCaseParams.Empty, Boolean>() {

    override suspend fun executeInternal(params: UseCaseParams.Empty) = usersRepository.deleteUser()
}
