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
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.repositories.SubscriptionRepository
import com.melralin.domain.repositories.TitleDetailRepository
import com.melralin.domain.repositories.Top50Repository
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.repositories.VerifyAgeRepository
import com.melralin.repository.bookshelf.BookshelfRepositoryImpl
import com.melralin.repository.bookshelf.mapper.BookshelfFavoriteEntityMapper
import com.melralin.repository.bookshelf.mapper.BookshelfHistoryEntityMapper
import com.melralin.repository.bookshelf.mapper.BookshelfRentBuyEntityMapper
import com.melralin.repository.bookshelf.mapper.BookshelfTypeMapper
import com.melralin.repository.comic.ComicRepositoryImpl
import com.melralin.repository.comic.mapper.EComicGroupResponseMapper
import com.melralin.repository.comic.mapper.EComicLineBannerMapper
import com.melralin.repository.comic.mapper.EComicRankingResponseMapper
import com.melralin.repository.comic.mapper.EComicTitleGroupResponseMapper
import com.melralin.repository.comic.mapper.FilterSectionCacheMapper
import com.melralin.repository.comic.mapper.FilterWeeklyCacheMapper
import com.melralin.repository.comic.mapper.SaleComicResponseMapper
import com.melralin.repository.comic.mapper.WebComicCompletedResponseMapper
import com.melralin.repository.comic.mapper.WebComicLineBannerMapper
import com.melralin.repository.comic.mapper.WebComicRakingFilterCacheMapper
import com.melralin.repository.comic.mapper.WebComicRankingResponseMapper
import com.melralin.repository.comic.mapper.WebComicWeeklyResponseMapper
import com.melralin.repository.coupon.CouponExceptionInterceptor
import com.melralin.repository.coupon.CouponRepositoryImpl
import com.melralin.repository.coupon.mapper.CouponEntityMapper
import com.melralin.repository.coupon.mapper.CouponPlatformMapper
import com.melralin.repository.coupon.mapper.GrabCouponEntityMapper
import com.melralin.repository.event.EventRepositoryImpl
import com.melralin.repository.event.mapper.EventBannerMapper
import com.melralin.repository.event.mapper.PromotionBannerMapper
import com.melralin.repository.event.mapper.TopupBannerMapper
import com.melralin.repository.home.HomeRepositoryImpl
import com.melralin.repository.home.HomeSearchRepositoryImpl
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
import com.melralin.repository.login.LoginRepositoryImpl
import com.melralin.repository.login.mapper.AccessTokenNeoIdLoginMapper
import com.melralin.repository.login.mapper.BalanceListEntityMapper
import com.melralin.repository.login.mapper.KickOutDeviceEntityMapper
import com.melralin.repository.login.mapper.ListCoinInfoEntityMapper
import com.melralin.repository.login.mapper.UserStateEntityMapper
import com.melralin.repository.novel.NovelRepositoryImpl
import com.melralin.repository.novel.mapper.ENovelGroupResponseMapper
import com.melralin.repository.novel.mapper.ENovelLineBannerMapper
import com.melralin.repository.novel.mapper.ENovelRankingResponseMapper
import com.melralin.repository.novel.mapper.ENovelTitleGroupResponseMapper
import com.melralin.repository.novel.mapper.WebNovelCompletedResponseMapper
import com.melralin.repository.novel.mapper.WebNovelRankingResponseMapper
import com.melralin.repository.novel.mapper.WebNovelWeeklyResponseMapper
import com.melralin.repository.sample.GenreRepositoryImpl
import com.melralin.repository.sample.NewReleaseRepositoryImpl
import com.melralin.repository.sample.SearchRepositoryImpl
import com.melralin.repository.sample.SubscriptionRepositoryImpl
import com.melralin.repository.sample.Top50RepositoryImpl
import com.melralin.repository.sample.mapper.ElasticEComicEntityMapper
import com.melralin.repository.sample.mapper.ElasticENovelEntityMapper
import com.melralin.repository.sample.mapper.ElasticHashTagEntityMapper
import com.melralin.repository.sample.mapper.ElasticStatusEntityMapper
import com.melralin.repository.sample.mapper.ElasticThumbnailEntityMapper
import com.melralin.repository.sample.mapper.ElasticWebComicEntityMapper
import com.melralin.repository.sample.mapper.ElasticWebNovelEntityMapper
import com.melralin.repository.sample.mapper.GenreEntityGenreDataMapper
import com.melralin.repository.sample.mapper.GenreTitleEntityMapper
import com.melralin.repository.sample.mapper.NewReleaseEComicEntityMapper
import com.melralin.repository.sample.mapper.NewReleaseENovelEntityMapper
import com.melralin.repository.sample.mapper.NewReleaseWebComicEntityMapper
import com.melralin.repository.sample.mapper.NewReleaseWebNovelEntityMapper
import com.melralin.repository.sample.mapper.RecommendHashTagEntityStringMapper
import com.melralin.repository.sample.mapper.RecommendTitleEntityStringMapper
import com.melralin.repository.sample.mapper.SubscriptionEntityMapper
import com.melralin.repository.sample.mapper.Top50EComicEntityMapper
import com.melralin.repository.sample.mapper.Top50ENovelEntityMapper
import com.melralin.repository.sample.mapper.Top50WebComicEntityMapper
import com.melralin.repository.sample.mapper.Top50WebNovelEntityMapper
import com.melralin.repository.sample.mapper.UserRemoteEntityMapper
import com.melralin.repository.story.CacheListVideoChapter
import com.melralin.repository.story.StoryRepositoryImpl
import com.melralin.repository.story.mapper.VideoChapterResponseMapper
import com.melralin.repository.story.mapper.VideoChapterViewResponseMapper
import com.melralin.repository.story.mapper.VideoTitleLocalReadMapper
import com.melralin.repository.story.mapper.VideoTitleLocalWriteMapper
import com.melralin.repository.story.mapper.VideoTitleStatusLocalReadMapper
import com.melralin.repository.story.mapper.VideoTitleStatusLocalWriteMapper
import com.melralin.repository.title_detail.TitleDetailRepositoryImpl
import com.melralin.repository.title_detail.mapper.TitleDetailResponseMapper
import com.melralin.repository.topup.TopupRepositoryImpl
import com.melralin.repository.topup.mapper.GoogleTopupItemMapper
import com.melralin.repository.topup.mapper.HuaweiTopupItemMapper
import com.melralin.repository.topup.mapper.SubscriptionItemMapper
import com.melralin.repository.tutorial.TutorialConfig
import com.melralin.repository.users.LinkAccountExceptionInterceptor
import com.melralin.repository.users.UnLinkAccountExceptionInterceptor
import com.melralin.repository.users.UserNickNameExceptionInterceptor
import com.melralin.repository.users.UsersRepositoryImpl
import com.melralin.repository.users.mapper.AppleTokenResponseMapper
import com.melralin.repository.users.mapper.AvatarResponseMapper
import com.melralin.repository.users.mapper.DeviceUserResponseMapper
import com.melralin.repository.users.mapper.GiftListResponseMapper
import com.melralin.repository.users.mapper.LinkAccountMapper
import com.melralin.repository.users.mapper.NewGiftsResponseMapper
import com.melralin.repository.users.mapper.NotificationStatusMapper
import com.melralin.repository.users.mapper.PremiumGachaResponseMapper
import com.melralin.repository.users.mapper.PremiumGachaRewardResponseMapper
import com.melralin.repository.users.mapper.RechargeResponseMapper
import com.melralin.repository.users.mapper.UserStateResponseMapper
import com.melralin.repository.verifyage.VerifyAgeRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds the repository-layer Koin module. Both arguments are fixed when this runs and are
 * captured by the definitions that use them (TutorialConfig and SearchRepositoryImpl). Nothing is
 * created here: each instance is built only when its type is first requested from the loaded
 * module. Every type is registered once and without a qualifier, so lookups go by type alone.
 */
fun createRepositoryModule(enableTutorial: Boolean, autoCompleteKey: String): Module =
    module {

        // Mappers are factories, so each request returns a new instance and no mapper is shared
        // between consumers. Any state a mapper holds stays with the one consumer that received
        // it. The order of definitions in this block does not matter, because Koin resolves them
        // when they are requested, not in declaration order.
        factory { TitleDetailResponseMapper() }
        factory { VideoChapterViewResponseMapper() }
        factory { HomeVideoTitleNewEntityMapper() }
        factory { VideoChapterResponseMapper() }
        factory { VideoTitleStatusLocalReadMapper() }
        factory { VideoTitleStatusLocalWriteMapper() }
        factory { VideoTitleLocalReadMapper() }
        factory { VideoTitleLocalWriteMapper() }
        // This is bound only under the StoryRepository interface, so callers must ask for
        // StoryRepository. A lookup by StoryRepositoryImpl's own class finds no definition. The
        // same applies to every factory<...Repository> in this module.
        factory<StoryRepository> { StoryRepositoryImpl() }
        // This is a single, so one CacheListVideoChapter lives for the whole Koin application. The
        // StoryRepository above is a factory and is rebuilt on every request. Anything kept inside
        // StoryRepositoryImpl is lost when the next request builds a new one, while anything kept
        // here is seen by all of them.
        single { CacheListVideoChapter() }

        factory { RechargeResponseMapper() }

        factory { GiftListResponseMapper() }

        factory { DeviceUserResponseMapper() }

        factory { AppleTokenResponseMapper() }

        factory { AvatarResponseMapper() }

        factory { NewGiftsResponseMapper() }

        factory { WebComicCompletedResponseMapper() }

        factory { WebComicLineBannerMapper() }

        factory { WebComicWeeklyResponseMapper() }

        factory { WebComicRankingResponseMapper() }

        factory { WebNovelRankingResponseMapper() }

        factory { WebNovelWeeklyResponseMapper() }

        factory { WebNovelCompletedResponseMapper() }

        factory { ENovelGroupResponseMapper() }

        factory { ENovelTitleGroupResponseMapper() }

        factory { ENovelRankingResponseMapper() }

        factory<NovelRepository> { NovelRepositoryImpl() }

        // enableTutorial is read once, when createRepositoryModule runs, and this single then
        // keeps it. Changing the flag later has no effect until the module is built and loaded
        // again. For example, createRepositoryModule(false, key) gives TutorialConfig(enable =
        // false) to every consumer.
        single {
            TutorialConfig(enable = enableTutorial)
        }

        /**COMIC LIST FILTER CACHE**/
        factory { WebComicRakingFilterCacheMapper() }

        factory { FilterWeeklyCacheMapper() }

        factory { FilterSectionCacheMapper() }

        factory { EComicGroupResponseMapper() }

        factory { EComicTitleGroupResponseMapper() }

        factory { EComicLineBannerMapper() }

        factory { ENovelLineBannerMapper() }

        /**e-Comic**/
        factory { EComicRankingResponseMapper() }

        factory { SaleComicResponseMapper() }

        factory<ComicRepository> { ComicRepositoryImpl() }

        /**User Remote**/
        factory { UserRemoteEntityMapper() }

        /**Genre*/
        factory { GenreEntityGenreDataMapper() }

        factory { GenreTitleEntityMapper() }

        /**New Release**/
        factory { NewReleaseWebComicEntityMapper() }

        factory { NewReleaseEComicEntityMapper() }

        factory { NewReleaseWebNovelEntityMapper() }

        factory { NewReleaseENovelEntityMapper() }

        /**Top 50**/
        factory { Top50WebComicEntityMapper() }

        factory { Top50EComicEntityMapper() }

        factory { Top50WebNovelEntityMapper() }

        factory { Top50ENovelEntityMapper() }

        /**Elastic search**/
        factory { ElasticENovelEntityMapper() }

        factory { ElasticEComicEntityMapper() }

        factory { ElasticWebNovelEntityMapper() }

        factory { ElasticWebComicEntityMapper() }

        factory { ElasticThumbnailEntityMapper() }

        factory { ElasticStatusEntityMapper() }

        factory { ElasticHashTagEntityMapper() }

        factory { RecommendHashTagEntityStringMapper() }

        factory { RecommendTitleEntityStringMapper() }

        /**Subscription**/
        factory { SubscriptionEntityMapper() }

        /**
         * Main Home Page
         */
        factory {
            EventPageMapper()
        }

        factory {
            EventPageMenuMapper()
        }

        // This is a single, so every consumer sees the same PopupBannerStore and whatever it holds
        // for the life of the Koin application. Declaring it as a factory instead would give each
        // consumer its own separate store.
        single { PopupBannerStore() }

        factory<HomeRepository> { HomeRepositoryImpl() }

        factory<HomeSearchRepository> { HomeSearchRepositoryImpl() }

        factory<GenreRepository> { GenreRepositoryImpl() }

        factory<NewReleaseRepository> { NewReleaseRepositoryImpl() }

        factory<Top50Repository> { Top50RepositoryImpl() }

        // autoCompleteKey is captured from the createRepositoryModule argument. Every
        // SearchRepository this factory builds receives that same value unchanged, even though
        // each call creates a new repository.
        factory<SearchRepository> {
            SearchRepositoryImpl(
                autoCompleteKey = autoCompleteKey
            )
        }

        factory<SubscriptionRepository> { SubscriptionRepositoryImpl() }

        factory { GoogleTopupItemMapper() }

        factory { HuaweiTopupItemMapper() }

        factory { SubscriptionItemMapper() }

        factory<TopupRepository> { TopupRepositoryImpl() }

        factory { LinkAccountMapper() }

        // The exception interceptors are singles. Each one is created on first request and then
        // reused, so one instance serves every consumer that asks for it.
        single { LinkAccountExceptionInterceptor() }

        single { UnLinkAccountExceptionInterceptor() }

        single { UserNickNameExceptionInterceptor() }

        // CouponRepositoryImpl is a factory, so every CouponRepository built from it can receive
        // this same CouponExceptionInterceptor instance.
        single { CouponExceptionInterceptor() }

        factory { UserStateResponseMapper() }

        factory<UsersRepository> { UsersRepositoryImpl() }

        factory { EventBannerMapper() }

        factory { PromotionBannerMapper() }

        factory { TopupBannerMapper() }

        factory<EventRepository> { EventRepositoryImpl() }

        factory<TitleDetailRepository> { TitleDetailRepositoryImpl() }

        factory { UserStateEntityMapper() }

        factory { AccessTokenNeoIdLoginMapper() }

        factory { KickOutDeviceEntityMapper() }

        factory { ListCoinInfoEntityMapper() }

        factory { BalanceListEntityMapper() }

        factory { CouponEntityMapper() }

        factory { GrabCouponEntityMapper() }

        factory { CouponPlatformMapper() }

        factory<LoginRepository> { LoginRepositoryImpl() }

        factory { HomeLineBannerEntityMapper() }

        factory { HomeTopBannerEntityMapper() }

        factory { HomeHistoryEntityMapper() }

        factory { HomeWishEntityMapper() }

        factory { HomeForYouEntityMapper() }

        factory { HomeEventEntityMapper() }

        factory { HomeLatestEntityMapper() }

        factory { HomeRankingEntityMapper() }

        factory { HomeHashTagEntityMapper() }

        factory { HomeRecommendEntityMapper() }

        factory { HomeGachaEntityMapper() }

        factory { HomeAttendanceEntityMapper() }

        factory { HomeNewGiftEntityMapper() }

        factory { HomeCheckCouponEntityMapper() }

        factory<CouponRepository> { CouponRepositoryImpl() }

        factory<BookshelfRepository> { BookshelfRepositoryImpl() }

        factory { BookshelfTypeMapper() }

        factory { BookshelfFavoriteEntityMapper() }

        factory { BookshelfHistoryEntityMapper() }

        factory { BookshelfRentBuyEntityMapper() }

        factory<VerifyAgeRepository> { VerifyAgeRepositoryImpl() }

        factory { NotificationStatusMapper() }

        factory { PremiumGachaResponseMapper() }

        factory { PremiumGachaRewardResponseMapper() }
    }

/**
 * This returns a module with no definitions, so loading it registers nothing.
 */
fun createRepositoryModuleMainThread(): Module = module {
}
