/*
 * Passes an avatar id to UsersRepository.updateAvatar. It returns the repository's Boolean or
 * Failure result without change.
 */
package com.melralin.domain.usecases.user

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class UpdateAvatarUseCase(private val usersRepository: UsersRepository) :
    UseCase<UpdateAvatarUseCase.UpdateAvatarUseCaseParam, Boolean>() {

    override suspend fun executeInternal(params: UpdateAvatarUseCaseParam): Either<Failure, Boolean> {
        return usersRepository.updateAvatar(params.id)
    }

    /**
     * id is sent with no range check, so any Int, including zero or a negative value, reaches the
     * repository.
     */
    data class UpdateAvatarUseCaseParam(val id: Int) : UseCaseParams
}
