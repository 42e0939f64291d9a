/*
 * Registers the home feature's dependencies with Koin so that the home, premium gacha and event
 * screens can get their view models. The home mappers are factories, so each request builds a new
 * mapper. The fragment provider and the two navigators are singletons registered under their
 * interface types. Each view model definition then resolves its constructor arguments with get().
 * This module does not declare AppDispatchers, any use case or HomeLocalHistoriesProvider, so
 * building a view model fails unless another loaded module supplies them.
 */
package com.melralin.home.di

import com.melralin.common.AppDispatchers
import com.melralin.domain.usecases.coupon.GetPremiumGachaUseCase
import com.melralin.domain.usecases.coupon.RequestPremiumGachaRewardUseCase
import com.melralin.domain.usecases.home.CheckCouponUseCase
import com.melralin.domain.usecases.home.CheckHomeNewGiftUseCase
import com.melralin.domain.usecases.home.GetEventPageMenuUseCase
import com.melralin.domain.usecases.home.GetEventPageUseCase
import com.melralin.domain.usecases.home.GetHomeAttendanceUseCase
import com.melralin.domain.usecases.home.GetHomeEventUseCase
import com.melralin.domain.usecases.home.GetHomeForYouUseCase
import com.melralin.domain.usecases.home.GetHomeGachaUseCase
import com.melralin.domain.usecases.home.GetHomeHashTagUseCase
import com.melralin.domain.usecases.home.GetHomeHistoryUseCase
import com.melralin.domain.usecases.home.GetHomeLatestUseCase
import com.melralin.domain.usecases.home.GetHomeLineBannerUseCase
import com.melralin.domain.usecases.home.GetHomeRankingUseCase
import com.melralin.domain.usecases.home.GetHomeRecommendsUseCase
import com.melralin.domain.usecases.home.GetHomeTopBannerUseCase
import com.melralin.domain.usecases.home.GetHomeVideoTitleUseCase
import com.melralin.domain.usecases.home.GetHomeWishUseCase
import com.melralin.domain.usecases.splash.CheckApplicationInfoUseCase
import com.melralin.domain.usecases.story.FavoriteTitleUseCase
import com.melralin.domain.usecases.story.GetListVideoTitleStatusUseCase
import com.melralin.domain.usecases.user.CheckUserDeviceUseCase
import com.melralin.home.mapper.HomeAttendanceMapper
import com.melralin.home.mapper.HomeCheckCouponMapper
import com.melralin.home.mapper.HomeCouponTypeMapper
import com.melralin.home.mapper.HomeEventMapper
import com.melralin.home.mapper.HomeFloatBannerMapper
import com.melralin.home.mapper.HomeForYouMapper
import com.melralin.home.mapper.HomeGachaMapper
import com.melralin.home.mapper.HomeHashTagMapper
import com.melralin.home.mapper.HomeHistoryMapper
import com.melralin.home.mapper.HomeLatestMapper
import com.melralin.home.mapper.HomeLocalHistoryEntityMapper
import com.melralin.home.mapper.HomeNewGiftMapper
import com.melralin.home.mapper.HomeRankingMapper
import com.melralin.home.mapper.HomeRecommendsMapper
import com.melralin.home.mapper.HomeTopBannerMapper
import com.melralin.home.mapper.HomeVideoTitleMapper
import com.melralin.home.navigation.EventNavigatorImpl
import com.melralin.home.navigation.MainHomeFragmentProviderImpl
import com.melralin.home.navigation.VerifyAgePopUpNavigatorImpl
import com.melralin.home.views.HomeViewModel
import com.melralin.home.views.PremiumGachaViewModel
import com.melralin.home.views.event.EventViewModel
import com.melralin.navigation.EventNavigator
import com.melralin.navigation.main.MainHomeFragmentProvider
import com.melralin.navigation.main.home.HomeLocalHistoriesProvider
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module does nothing until it is loaded into a Koin application, for example through
 * startKoin or loadKoinModules; only then can the screens resolve these view models.
 */
val createHomeModule = module {
    // factory builds a new instance on every resolution, so HomeViewModel never shares a mapper
    // instance with another consumer, and each HomeViewModel gets its own set.
    factory { HomeVideoTitleMapper() }
    factory { HomeFloatBannerMapper() }
    factory { HomeTopBannerMapper() }
    factory { HomeEventMapper() }
    factory { HomeForYouMapper() }
    factory { HomeHashTagMapper() }
    factory { HomeHistoryMapper() }
    factory { HomeLatestMapper() }
    factory { HomeRankingMapper() }
    factory { HomeRecommendsMapper() }
    factory { HomeCouponTypeMapper() }
    factory { HomeCheckCouponMapper() }
    factory { HomeGachaMapper() }
    factory { HomeNewGiftMapper() }
    factory { HomeAttendanceMapper() }
    factory { HomeLocalHistoryEntityMapper() }
    // Bound to the interface type, so callers must ask for MainHomeFragmentProvider: a request for
    // MainHomeFragmentProviderImpl itself does not match this definition. The single instance is
    // created on first request and reused after that.
    single<MainHomeFragmentProvider> {
        MainHomeFragmentProviderImpl()
    }
    // Same pattern: one VerifyAgePopUpNavigatorImpl per Koin application, resolved only through
    // VerifyAgePopUpNavigator.
    single<VerifyAgePopUpNavigator> {
        VerifyAgePopUpNavigatorImpl()
    }
    // Consumers that ask for EventNavigator get one shared EventNavigatorImpl for the life of the
    // Koin application.
    single<EventNavigator> {
        EventNavigatorImpl()
    }
    // The viewModel definition makes Koin create the instance through the Android ViewModel
    // machinery, so an owner such as a fragment or activity keeps the same HomeViewModel across
    // configuration changes instead of rebuilding this whole graph.
    viewModel {
        // The mapper arguments use an untyped get(), so Koin infers each type from the parameter;
        // renaming or retyping a constructor parameter changes which definition is looked up. The
        // use cases and HomeLocalHistoriesProvider carry explicit type arguments, but they still
        // need a definition somewhere in the loaded modules.
        HomeViewModel(
            appDispatchers = get<AppDispatchers>(),
            homeTopBannerMapper = get(),
            homeVideoTitleMapper = get(),
            homeFloatBannerMapper = get(),
            homeEventMapper = get(),
            homeForYouMapper = get(),
            homeHashTagMapper = get(),
            homeLatestMapper = get(),
            homeHistoryMapper = get(),
            homeRankingMapper = get(),
            homeRecommendsMapper = get(),
            homeCheckCouponMapper = get(),
            homeGachaMapper = get(),
            homeNewGiftMapper = get(),
            homeAttendanceMapper = get(),
            getHomeTopBannerUseCase = get<GetHomeTopBannerUseCase>(),
            getHomeLineBannerUseCase = get<GetHomeLineBannerUseCase>(),
            getHomeRankingUseCase = get<GetHomeRankingUseCase>(),
            getHomeLatestUseCase = get<GetHomeLatestUseCase>(),
            getHomeRecommendsUseCase = get<GetHomeRecommendsUseCase>(),
            getHomeHashTagUseCase = get<GetHomeHashTagUseCase>(),
            getHomeHistoryUseCase = get<GetHomeHistoryUseCase>(),
            getHomeWishUseCase = get<GetHomeWishUseCase>(),
            getHomeForYouUseCase = get<GetHomeForYouUseCase>(),
            getHomeEventUseCase = get<GetHomeEventUseCase>(),
            checkCouponUseCase = get<CheckCouponUseCase>(),
            getHomeGachaUseCase = get<GetHomeGachaUseCase>(),
            getHomeAttendanceUseCase = get<GetHomeAttendanceUseCase>(),
            checkHomeNewGiftUseCase = get<CheckHomeNewGiftUseCase>(),
            checkUserDeviceUseCase = get<CheckUserDeviceUseCase>(),
            getHomeVideoTitleUseCase = get<GetHomeVideoTitleUseCase>(),
            getListVideoTitleStatusUseCase = get<GetListVideoTitleStatusUseCase>(),
            homeLocalHistoriesProvider = get<HomeLocalHistoriesProvider>(),
            homeLocalHistoryEntityMapper = get(),
            favoriteTitleUseCase = get<FavoriteTitleUseCase>(),
        )
    }

    // Needs only the dispatchers and two premium gacha use cases and no mapper from this module,
    // so it can be built even if the mapper factories above change.
    viewModel {
        PremiumGachaViewModel(
            appDispatchers = get<AppDispatchers>(),
            getPremiumGachaUseCase = get<GetPremiumGachaUseCase>(),
            requestPremiumGachaRewardUseCase = get<RequestPremiumGachaRewardUseCase>()
        )
    }

    // EventViewModel combines the event page and menu use cases with CheckApplicationInfoUseCase,
    // so the splash domain's use case must also be registered for the event screen to open.
    viewModel {
        EventViewModel(
            appDispatchers = get<AppDispatchers>(),
            getEventPageUseCase = get<GetEventPageUseCase>(),
            getEventPageMenuUseCase = get<GetEventPageMenuUseCase>(),
            checkApplicationInfoUseCase = get<CheckApplicationInfoUseCase>()
        )
    }
}
