/*
 * Loads a single event page as an EventPageEntity, keyed by the type and id in GetEventPageParams.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.EventPageEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase

/**
 * 이벤트 페이지 조회 유스케이스
 */
class GetEventPageUseCase(
    private val homeRepository: HomeRepository
) : UseCase<GetEventPageParams, EventPageEntity>() {

    /**
     * Both fields are forwarded unchanged, and the repository's Either is returned as is.
     */
    override suspend fun executeInternal(params: GetEventPageParams): Either<Failure, EventPageEntity> {
        return homeRepository.getEventPage(params.type, params.id)
    }
}
