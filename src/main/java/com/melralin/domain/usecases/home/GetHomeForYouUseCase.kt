package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeForYouEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase

/**
 * 홈 For You 섹션 조회 UseCase
 *
 * HomeRepository.getHomeForYou(titleId, type)를 사용하여 For You 데이터를 조회합니다.
 *
 * @property homeRepository 홈 관련 데이터 접근을 위한 Repository
 */
class GetHomeForYouUseCase(
    private val homeRepository: HomeRepository
) : UseCase<GetHomeForYouUseCaseParam, List<HomeForYouEntity>>() {

    /**
     * titleId comes first, then type, matching getHomeForYou's parameter order; both are Strings,
     * so swapping them would still compile.
     */
    override suspend fun executeInternal(params: GetHomeForYouUseCaseParam): Either<Failure, List<HomeForYouEntity>> {
        return homeRepository.getHomeForYou(params.titleId, params.type)
    }
}
