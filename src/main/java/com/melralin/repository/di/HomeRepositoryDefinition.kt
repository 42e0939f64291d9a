/*
 * Builds the HomeRepository for Koin by resolving every collaborator from the given scope and
 * handing them to the HomeRepositoryImpl constructor. The definition parameters are ignored, so
 * each dependency must already be resolvable from the scope. If any lookup fails, scope.get throws
 * and no repository is created.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.remote.HomeService
import com.melralin.remote.StoryApiService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.home.HomeRepositoryImpl
import com.melralin.repository.home.PopupBannerStore
import com.melralin.repository.home.mapper.EventPageMapper
import com.melralin.repository.home.mapper.EventPageMenuMapper
import com.melralin.repository.home.mapper.HomeAttendanceEntityMapper
import com.melralin.repository.home.mapper.HomeCheckCouponEntityMapper
import com.melralin.repository.home.mapper.HomeEventEntityMapper
import com.melralin.repository.home.mapper.HomeForYouEntityMapper
import com.melralin.repository.home.mapper.HomeGachaEntityMapper
import com.melralin.repository.home.mapper.HomeHashTagEntityMapper
import com.melralin.repository.home.mapper.HomeHistoryEntityMapper
import com.melralin.repository.home.mapper.HomeLatestEntityMapper
import com.melralin.repository.home.mapper.HomeLineBannerEntityMapper
import com.melralin.repository.home.mapper.HomeNewGiftEntityMapper
import com.melralin.repository.home.mapper.HomeRankingEntityMapper
import com.melralin.repository.home.mapper.HomeTopBannerEntityMapper
import com.melralin.repository.home.mapper.HomeVideoTitleNewEntityMapper
import com.melralin.repository.home.mapper.HomeWishEntityMapper
import com.melralin.repository.home.mapper.recommendation.HomeRecommendEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeRepositoryDefinition : Function2<Scope, DefinitionParameters, HomeRepository> {
    /**
     * All 21 dependencies are resolved into locals before any construction: the interceptor, two
     * remote services, the popup banner store and seventeen mappers.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeRepository {
        // Each get looks up by type alone, with no qualifier, so every type here needs an
        // unqualified definition reachable from this scope, or the call throws.
        val interceptor = scope.get<RemoteExceptionInterceptor>()
        val homeService = scope.get<HomeService>()
        // PopupBannerStore is itself built by PopupBannerStoreDefinition, which needs a Context in
        // the scope.
        val popupBannerStore = scope.get<PopupBannerStore>()
        val topBannerMapper = scope.get<HomeTopBannerEntityMapper>()
        val eventMapper = scope.get<HomeEventEntityMapper>()
        val hashTagMapper = scope.get<HomeHashTagEntityMapper>()
        val forYouMapper = scope.get<HomeForYouEntityMapper>()
        val rankingMapper = scope.get<HomeRankingEntityMapper>()
        val historyMapper = scope.get<HomeHistoryEntityMapper>()
        val wishMapper = scope.get<HomeWishEntityMapper>()
        val latestMapper = scope.get<HomeLatestEntityMapper>()
        val recommendMapper = scope.get<HomeRecommendEntityMapper>()
        val checkCouponMapper = scope.get<HomeCheckCouponEntityMapper>()
        val lineBannerMapper = scope.get<HomeLineBannerEntityMapper>()
        val gachaMapper = scope.get<HomeGachaEntityMapper>()
        val attendanceMapper = scope.get<HomeAttendanceEntityMapper>()
        val newGiftMapper = scope.get<HomeNewGiftEntityMapper>()
        // storyApiService is resolved here among the mappers, but it is passed third to the
        // constructor.
        val storyApiService = scope.get<StoryApiService>()
        val videoTitleNewMapper = scope.get<HomeVideoTitleNewEntityMapper>()
        val eventPageMapper = scope.get<EventPageMapper>()
        val eventPageMenuMapper = scope.get<EventPageMenuMapper>()
        // Arguments are positional and follow HomeRepositoryImpl's parameter order, not the
        // resolution order above. For example, storyApiService is third and lineBannerMapper is
        // sixth, so a new dependency must be placed to match that signature.
        return HomeRepositoryImpl(interceptor, homeService, storyApiService, popupBannerStore,
            topBannerMapper, lineBannerMapper, historyMapper, wishMapper,
            forYouMapper, eventMapper, latestMapper, rankingMapper,
            hashTagMapper, recommendMapper, checkCouponMapper, gachaMapper,
            attendanceMapper, newGiftMapper, videoTitleNewMapper, eventPageMapper,
            eventPageMenuMapper,
        )
    }
}
