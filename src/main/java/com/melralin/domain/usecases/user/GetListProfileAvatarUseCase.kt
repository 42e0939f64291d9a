/*
 * Loads profile avatars through the repository's getListAvatarProfile call and returns one
 * AvatarEntity as given. Callers supply UseCaseParams.Empty because nothing else is read.
 */
package com.melralin.domain.usecases.user

import com.melralin.domain.entities.user.AvatarEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetListProfileAvatarUseCase(private val usersRepository: UsersRepository): UseCase<UseCaseParams.Empty, AvatarEntity>() {

    override suspend fun executeInternal(params: UseCaseParams.Empty) = usersRepository.getListAvatarProfile()

}
