/*
 * Loads home event data as a HomeEventEntity from HomeRepository.getHomeEvent, with no input and
 * no extra logic.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeEventEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

/**
 * 홈 이벤트 조회 UseCase
 */
class GetHomeEventUseCase(
    private val homeRepository: HomeRepository
) : UseCase<UseCaseParams.Empty, HomeEventEntity>() {

    /**
     * The Empty params go unused, and any Failure surfaces exactly as the repository returns it.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, HomeEventEntity> {
        return homeRepository.getHomeEvent()
    }
}
