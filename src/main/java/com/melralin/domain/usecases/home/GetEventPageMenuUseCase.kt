/*
 * Fetches an event page's menu entries, selected by type and id, from
 * HomeRepository.getEventPageMenu.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.EventPageMenuEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase

/**
 * 이벤트 페이지 메뉴 조회 유스케이스
 */
class GetEventPageMenuUseCase(
    private val homeRepository: HomeRepository
) : UseCase<GetEventPageParams, List<EventPageMenuEntity>>() {

    /**
     * Uses the same GetEventPageParams as GetEventPageUseCase, and type and id go to the
     * repository in that order.
     */
    override suspend fun executeInternal(params: GetEventPageParams): Either<Failure, List<EventPageMenuEntity>> {
        return homeRepository.getEventPageMenu(params.type, params.id)
    }
}
