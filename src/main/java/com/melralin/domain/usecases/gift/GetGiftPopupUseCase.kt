/*
 * Takes no input and returns new-gift data as a NewGiftsEntity, taken directly from
 * UsersRepository.getNewGifts.
 */
package com.melralin.domain.usecases.gift

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.gift.NewGiftsEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetGiftPopupUseCase(
    private val usersRepository: UsersRepository
) : UseCase<UseCaseParams.Empty, NewGiftsEntity>() {

    /**
     * The repository's Either is returned as is, so both success and Failure come from
     * UsersRepository.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, NewGiftsEntity> {
        return usersRepository.getNewGifts()
    }
}
