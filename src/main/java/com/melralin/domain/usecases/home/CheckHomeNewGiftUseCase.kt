/*
 * Checks for new gifts and returns a HomeNewGiftEntity from HomeRepository.checkHomeNewGift rather
 * than from UsersRepository.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeNewGiftEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

/**
 * 신규 선물 확인 UseCase
 */
class CheckHomeNewGiftUseCase(
    private val homeRepository: HomeRepository
) : UseCase<UseCaseParams.Empty, HomeNewGiftEntity>() {

    /**
     * The Empty params are not used, and the repository result is passed back unchanged.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, HomeNewGiftEntity> {
        return homeRepository.checkHomeNewGift()
    }
}
