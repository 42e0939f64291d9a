/*
 * Registers the Koin definitions that bind each domain repository interface to an implementation,
 * together with the mappers, caches and exception interceptors they pull in.
 * createRepositoryModule takes two startup values, and the definitions that use them keep those
 * values. createRepositoryModuleMainThread holds only the splash repository and its mappers. Most
 * entries are factories, so each lookup builds a fresh object. Single entries are built once per
 * Koin container and shared by every consumer. Definitions resolve one another through get() by
 * type only when first requested, so their order in the file does not matter, but every requested
 * type must be declared in some loaded module.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.repositories.EventRepository
import com.melralin.domain.repositories.GenreRepository
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.repositories.HomeSearchRepository
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.repositories.NewReleaseRepository
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.repositories.SearchRepository
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.repositories.SubscriptionRepository
import com.melralin.domain.repositories.TitleDetailRepository
import com.melralin.domain.repositories.Top50Repository
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.repositories.VerifyAgeRepository
import com.melralin.local.service.HistoryRestoreService
import com.melralin.remote.ApiDataSource
import com.melralin.remote.MaintenanceService
import com.melralin.remote.MelraLinService
import com.melralin.remote.SplashService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.genre.GenreRepositoryImpl
import com.melralin.repository.homeSearch.HomeSearchRepositoryImpl
import com.melralin.repository.newRelease.NewReleaseRepositoryImpl
import com.melralin.repository.search.SearchRepositoryImpl
import com.melralin.repository.splash.SplashRepositoryImpl
import com.melralin.repository.splash.mapper.ApplicationInfoEntityMapper
import com.melralin.repository.splash.mapper.HistoryRestoreEntityMapper
import com.melralin.repository.splash.mapper.ServerStatusEntityMapper
import com.melralin.repository.story.mapper.VideoTitleLocalReadMapper
import com.melralin.repository.subscription.SubscriptionRepositoryImpl
import com.melralin.repository.top50.Top50RepositoryImpl
import com.melralin.repository.topup.TopupRepositoryImpl
import com.melralin.repository.topup.mapper.GoogleTopupItemMapper
import com.melralin.repository.topup.mapper.HuaweiTopupItemMapper
import com.melralin.repository.topup.mapper.SubscriptionItemMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The key is only read when a SearchRepository is built. Like the tutorial flag, it stays fixed
 * for the life of the loaded module, so a new key takes a newly built and loaded module.
 */
fun createRepositoryModule(enableTutorial: Boolean, autoCompleteKey: String): Module =
    module {

        // Each helper receives the resolving Koin scope (this) and the parameters of the current
        // lookup (it). Values a caller passes with parametersOf therefore reach the helper
        // unchanged.
        factory { TitleDetailResponseMapperDefinition(this, it) }
        factory { VideoChapterViewResponseMapperDefinition(this, it) }
        factory { homeVideoTitleNewEntityMapperDefinition(this, it) }
        factory { videoChapterResponseMapperFactory(this, it) }
        factory { videoTitleStatusLocalReadMapperFactory(this, it) }
        factory { VideoTitleStatusLocalWriteMapperDefinition(this, it) }
        // Built directly with no dependencies, so every request gets a new instance.
        factory { VideoTitleLocalReadMapper() }
        factory { VideoTitleLocalWriteMapperDefinition(this, it) }
        // As a factory, each injection point gets its own StoryRepository instance. The single on
        // the next line is shared by all of them.
        factory<StoryRepository> { StoryRepositoryFactory(this, it) }
        // Built once per Koin container, so anything it holds is shared by every consumer until
        // the container is closed or the module is unloaded.
        single { CacheListVideoChapterDefinition(this, it) }

        factory { RechargeResponseMapperDefinition(this, it) }

        factory { GiftListResponseMapperDefinition(this, it) }

        factory { DeviceUserResponseMapperDefinition(this, it) }

        factory { AppleTokenResponseMapperDefinition(this, it) }

        factory { AvatarResponseMapperDefinition(this, it) }

        factory { NewGiftsResponseMapperDefinition(this, it) }

        factory { WebComicCompletedResponseMapperDefinition(this, it) }

        factory { WebComicLineBannerMapperDefinition(this, it) }

        factory { WebComicWeeklyResponseMapperDefinition(this, it) }

        factory { WebComicRankingResponseMapperDefinition(this, it) }

        factory { WebNovelRankingResponseMapperDefinition(this, it) }

        factory { WebNovelWeeklyResponseMapperDefinition(this, it) }

        factory { WebNovelCompletedResponseMapperDefinition(this, it) }

        factory { ENovelGroupResponseMapperDefinition(this, it) }

        factory { eBookTitleGroupResponseMapperDefinition(this, it) }

        factory { eBookRankingResponseMapperDefinition(this, it) }

        // The NovelRepository binding comes from whatever bookRepositoryDefinition returns.
        // Lookups by the interface type depend on that type parameter, not on the helper's name.
        factory<NovelRepository> { bookRepositoryDefinition(this, it) }

        // enableTutorial is read once, when createRepositoryModule runs, and this single then
        // keeps it. Changing the flag later has no effect until the module is built and loaded
        // again. For example, createRepositoryModule(false, key) gives TutorialConfig(context,
        // false) to every consumer.
        single { tutorialConfigDefinition(enableTutorial)(this, it) }

        /**COMIC LIST FILTER CACHE**/
        factory { rankingFilterWebtoonCacheMapperDefinition(this, it) }

        // Created anew on each request, like the other cache mappers in this group.
        factory { rankingWeeklyCacheMapperDefinition(this, it) }

        factory { filterSectionCacheMapperDefinition(this, it) }

        factory { eComicGroupResponseMapperDefinition(this, it) }

        factory { eComicTitleGroupResponseMapperDefinition(this, it) }

        factory { eComicLineBannerMapperDefinition(this, it) }

        factory { eBookLineBannerMapperDefinition(this, it) }

        /**e-Comic**/
        factory { eComicRankingResponseMapperDefinition(this, it) }

        factory { saleComicResponseMapperDefinition(this, it) }

        // Resolved only when something asks for ComicRepository. Any mapper it needs that is
        // missing from the loaded modules fails at that lookup, not when the module loads.
        factory<ComicRepository> { comicRepositoryFactory(this, it) }

        /**User Remote**/
        factory { userRemoteEntityMapperFactory(this, it) }

        /**Genre*/
        factory { genreEntityGenreDataMapperFactory(this, it) }

        factory { genreTitleEntityMapperFactory(this, it) }

        /**New Release**/
        factory { newReleaseWebComicEntityMapperFactory(this, it) }

        factory { newReleaseEComicEntityMapperFactory(this, it) }

        factory { newReleaseWebNovelEntityMapperFactory(this, it) }

        factory { newReleaseENovelEntityMapperFactory(this, it) }

        /**Top 50**/
        factory { top50WebComicEntityMapperFactory(this, it) }

        factory { top50EComicEntityMapperFactory(this, it) }

        factory { top50WebNovelEntityMapperFactory(this, it) }

        factory { top50ENovelEntityMapperFactory(this, it) }

        /**Elastic search**/
        factory { elasticENovelEntityMapperFactory(this, it) }

        factory { ElasticEComicEntityMapperDefinition(this, it) }

        factory { ElasticWebNovelEntityMapperDefinition(this, it) }

        factory { ElasticWebComicEntityMapperDefinition(this, it) }

        factory { ElasticThumbnailEntityMapperDefinition(this, it) }

        factory { ElasticStatusEntityMapperDefinition(this, it) }

        factory { ElasticHashTagEntityMapperDefinition(this, it) }

        factory { RecommendHashTagEntityStringMapperDefinition(this, it) }

        factory { RecommendTitleEntityStringMapperDefinition(this, it) }

        /**Subscription**/
        factory { SubscriptionEntityMapperDefinition(this, it) }

        /**
         * Main Home Page
         */
        factory { EventPageMapperDefinition(this, it) }

        factory { EventPageMenuMapperDefinition(this, it) }

        // One popup banner store per container, so every HomeRepository built by the factory below
        // shares the same instance and whatever state it keeps.
        single { PopupBannerStoreDefinition(this, it) }

        factory<HomeRepository> { HomeRepositoryDefinition(this, it) }

        factory<HomeSearchRepository> {
            // Koin infers the type of each positional get() from the matching constructor
            // parameter. Reordering or retyping those parameters changes what is injected. A type
            // with no definition throws when the repository is first requested.
            HomeSearchRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get())
        }

        factory<GenreRepository> { GenreRepositoryImpl(get(), get(), get()) }

        // Built with no arguments, so it pulls nothing from the container.
        factory<NewReleaseRepository> { NewReleaseRepositoryImpl() }

        factory<Top50Repository> {
            // Eight dependencies are resolved by type, so a new factory instance of each is
            // created on every lookup of the repository.
            Top50RepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get())
        }

        factory<SearchRepository> {
            // Eleven arguments are resolved by type from the container. The plain String key is
            // passed by name instead, using the value fixed when createRepositoryModule ran.
            SearchRepositoryImpl(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                autoCompleteKey = autoCompleteKey
            )
        }

        factory<SubscriptionRepository> { SubscriptionRepositoryImpl(get(), get(), get()) }

        // The store-specific item mappers take no dependencies and are created new on each
        // request.
        factory { GoogleTopupItemMapper() }

        factory { HuaweiTopupItemMapper() }

        factory { SubscriptionItemMapper() }

        // Five positional dependencies are matched by constructor parameter type, as with the
        // other repositories in this module.
        factory<TopupRepository> { TopupRepositoryImpl(get(), get(), get(), get(), get()) }

        factory { LinkAccountMapperDefinition(this, it) }

        // The exception interceptors here are singles, so each repository that receives one of
        // them shares a single instance per container.
        single { LinkAccountExceptionInterceptorDefinition(this, it) }

        single { UnLinkAccountExceptionInterceptorDefinition(this, it) }

        single { UserNickNameExceptionInterceptorDefinition(this, it) }

        single { CouponExceptionInterceptorDefinition(this, it) }

        factory { UserStateResponseMapperDefinition(this, it) }

        // A factory, so every consumer gets a separate UsersRepository while sharing the single
        // interceptors above.
        factory<UsersRepository> { UsersRepositoryDefinition(this, it) }

        factory { EventBannerMapperDefinition(this, it) }

        factory { PromotionBannerMapperDefinition(this, it) }

        factory { TopupBannerMapperDefinition(this, it) }

        factory<EventRepository> { EventRepositoryDefinition(this, it) }

        factory<TitleDetailRepository> { TitleDetailRepositoryDefinition(this, it) }

        factory { UserStateEntityMapperDefinition(this, it) }

        factory { AccessTokenNeoIdLoginMapperFactory(this, it) }

        factory { KickOutDeviceEntityMapperFactory(this, it) }

        factory { ListCoinInfoEntityMapperFactory(this, it) }

        factory { BalanceListEntityMapperFactory(this, it) }

        factory { CouponEntityMapperFactory(this, it) }

        factory { GrabCouponEntityMapperFactory(this, it) }

        factory { CouponPlatformMapperFactory(this, it) }

        factory<LoginRepository> { LoginRepositoryFactory(this, it) }

        factory { HomeLineBannerEntityMapperFactory(this, it) }

        factory { HomeTopBannerEntityMapperFactory(this, it) }

        factory { HomeHistoryEntityMapperFactory(this, it) }

        factory { HomeWishEntityMapperFactory(this, it) }

        factory { HomeForYouEntityMapperFactory(this, it) }

        factory { HomeEventEntityMapperDefinition(this, it) }

        factory { HomeLatestEntityMapperDefinition(this, it) }

        factory { HomeRankingEntityMapperDefinition(this, it) }

        factory { HomeHashTagEntityMapperDefinition(this, it) }

        factory { HomeRecommendEntityMapperDefinition(this, it) }

        factory { HomeGachaEntityMapperDefinition(this, it) }

        factory { HomeAttendanceEntityMapperDefinition(this, it) }

        factory { HomeNewGiftEntityMapperDefinition(this, it) }

        factory { HomeCheckCouponEntityMapperDefinition(this, it) }

        factory<CouponRepository> { CouponRepositoryDefinition(this, it) }

        factory<BookshelfRepository> { BookshelfRepositoryDefinition(this, it) }

        factory { BookshelfTypeMapperDefinition(this, it) }

        factory { BookshelfFavoriteEntityMapperDefinition(this, it) }

        factory { BookshelfHistoryEntityMapperDefinition(this, it) }

        factory { BookshelfRentBuyEntityMapperDefinition(this, it) }

        factory<VerifyAgeRepository> { VerifyAgeRepositoryDefinition(this, it) }

        factory { NotificationStatusMapperDefinition(this, it) }

        factory { PremiumGachaResponseMapperDefinition(this, it) }

        factory { PremiumGachaRewardResponseMapperDefinition(this, it) }
    }


/**
 * Has no parameters and no singles. Each SplashRepository lookup builds a new repository and new
 * instances of its three mappers, while the services come from whichever loaded module declares
 * them.
 */
fun createRepositoryModuleMainThread() = module {
    // The explicit type argument binds the helper's result to ApplicationInfoEntityMapper, the
    // type that the get() call in the splash factory asks for.
    factory<ApplicationInfoEntityMapper> { ApplicationInfoEntityMapperFactory(this, it) }
    factory<ServerStatusEntityMapper> { ServerStatusEntityMapper() }
    factory<HistoryRestoreEntityMapper> { HistoryRestoreEntityMapper() }
    factory<SplashRepository> {
        // Dependencies are resolved in this order before the repository is built
        val splashService: SplashService = get()
        val applicationInfoEntityMapper: ApplicationInfoEntityMapper = get()
        val serverStatusEntityMapper: ServerStatusEntityMapper = get()
        val historyRestoreEntityMapper: HistoryRestoreEntityMapper = get()
        val remoteExceptionInterceptor: RemoteExceptionInterceptor = get()
        val historyRestoreService: HistoryRestoreService = get()
        val maintenanceService: MaintenanceService = get()
        val melraLinService: MelraLinService = get()
        val apiDataSource: ApiDataSource = get()
        // The arguments are passed in a different order from the resolution order above. The typed
        // locals make each value explicit, so a change to the constructor's parameter order only
        // has to be mirrored in this argument list.
        SplashRepositoryImpl(
            remoteExceptionInterceptor,
            splashService,
            maintenanceService,
            serverStatusEntityMapper,
            applicationInfoEntityMapper,
            historyRestoreEntityMapper,
            historyRestoreService,
            apiDataSource,
            melraLinService
        )
    }
}
