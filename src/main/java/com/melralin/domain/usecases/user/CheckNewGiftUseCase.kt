/*
 * Checks for a new gift through the users repository. It takes no input, so callers pass
 * UseCaseParams.Empty, and the entity comes back just as it was returned.
 */
package com.melralin.domain.usecases.user

import com.melralin.domain.entities.user.UseNewGiftEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class CheckNewGiftUseCase(private val usersRepository: UsersRepository): UseCase<UseCaseParams.Empty, UseNewGiftEntity>() {

    override suspend fun executeInternal(params: UseCaseParams.Empty) = usersRepository.checkNewGift()

}
