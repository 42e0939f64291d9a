/*
 * Fetches the popup banners for one banner group: callers wrap the PopupBannerGroup in Params, and
 * executeInternal hands it to the home repository, returning its Failure-or-list result as is.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomePopupBannerEntity
import com.melralin.domain.entities.home.popupbanner.PopupBannerGroup
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHomePopupBannerUseCase(private val homeRepository: HomeRepository) :
    UseCase<GetHomePopupBannerUseCase.Params, List<HomePopupBannerEntity>>() {
    override suspend fun executeInternal(
        params: Params
    ): Either<Failure, List<HomePopupBannerEntity>> {
        return homeRepository.getPopupBanner(params.popupBannerGroup)
    }

    /**
     * Being a data class, two Params holding equal groups compare equal.
     */
    data class Params(val popupBannerGroup: PopupBannerGroup) : UseCaseParams
}
