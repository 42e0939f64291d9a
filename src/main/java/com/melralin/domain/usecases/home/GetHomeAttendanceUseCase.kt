package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeAttendanceEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase

/**
 * 홈 출석 정보 조회 UseCase
 *
 * HomeRepository.getHomeAttendance(type)를 사용하여 출석 정보를 조회합니다.
 *
 * @property homeRepository 홈 관련 데이터 접근을 위한 Repository
 */
class GetHomeAttendanceUseCase(
    private val homeRepository: HomeRepository
) : UseCase<GetHomeAttendanceUseCaseParams, List<HomeAttendanceEntity>>() {

    /**
     * Only params.type is forwarded; the attendance list, possibly empty, and any Failure come
     * back from getHomeAttendance unchanged.
     */
    override suspend fun executeInternal(params: GetHomeAttendanceUseCaseParams): Either<Failure, List<HomeAttendanceEntity>> {
        return homeRepository.getHomeAttendance(params.type)
    }
}
