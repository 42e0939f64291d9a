/*
 * Fetches the user state entity from the users repository with no input and returns the result
 * without any mapping or checks.
 */
package com.melralin.domain.usecases.user

import com.melralin.domain.entities.user.UserStateEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetUserStateUseCase(private val usersRepository: UsersRepository): UseCase<UseCaseParams.Empty, UserStateEntity>() {

    override suspend fun executeInternal(params: UseCaseParams.Empty) = usersRepository.getUserState()

}
