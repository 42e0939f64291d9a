/*
 * Loads the gift list as a List of GiftListEntity from UsersRepository.getGiftList and adds no
 * logic of its own.
 */
package com.melralin.domain.usecases.gift_list

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.gift_list.GiftListEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

/**
 * 선물 목록 조회 UseCase
 */
class GetGiftListUseCase(
    private val usersRepository: UsersRepository
) : UseCase<UseCaseParams.Empty, List<GiftListEntity>>() {

    /**
     * The Empty params go unused, and the list or Failure passes through unchanged with no
     * filtering here.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, List<GiftListEntity>> {
        return usersRepository.getGiftList()
    }
}
