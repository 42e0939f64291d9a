/*
 * Registers the domain layer's use cases with Koin in two modules, so callers obtain them by type
 * through inject() or get() instead of constructing them. Nothing runs when the modules are built:
 * each lambda executes only when its type is requested, and its dependencies are looked up at that
 * moment from whatever modules are loaded into the same Koin context. Most entries call a use case
 * constructor with one get(). The rest hand the resolving scope and the call parameters to a
 * separate builder. Both modules have to be loaded with the modules that define the constructor
 * dependencies, or requests fail at runtime.
 */
package com.melralin.domain.di

import com.melralin.domain.usecases.banner.GetBannerUseCase
import com.melralin.domain.usecases.banner.GetPromotionBannerUseCase
import com.melralin.domain.usecases.banner.GetTopupBannerUseCase
import com.melralin.domain.usecases.bookshelf.download.CheckExpiredBookshelfDownloadUseCase
import com.melralin.domain.usecases.bookshelf.download.DeleteBookshelfDownloadUseCase
import com.melralin.domain.usecases.bookshelf.download.GetBookshelfDownloadListUseCase
import com.melralin.domain.usecases.bookshelf.favorite.GetBookshelfFavoriteListUseCase
import com.melralin.domain.usecases.bookshelf.favorite.RemoveBookshelfFavoriteUseCase
import com.melralin.domain.usecases.bookshelf.favorite.SetBookshelfFavoriteAlarmOnUseCase
import com.melralin.domain.usecases.bookshelf.history.GetBookshelfHistoryListUseCase
import com.melralin.domain.usecases.bookshelf.rent_buy.GetBookshelfRentBuyListUseCase
import com.melralin.domain.usecases.bookshelf.rent_buy.MarkReadBookshelfDownloadUseCase
import com.melralin.domain.usecases.comic.GetFilterRankingListUseCase
import com.melralin.domain.usecases.comic.GetFilterSectionListUseCase
import com.melralin.domain.usecases.comic.GetFilterWeeklyListUseCase
import com.melralin.domain.usecases.comic.GetSaleTitleUseCase
import com.melralin.domain.usecases.comic.ecomic.GetEComicBannerUseCase
import com.melralin.domain.usecases.comic.ecomic.GetEComicRankingUseCase
import com.melralin.domain.usecases.comic.ecomic.GetEComicSectionListUseCase
import com.melralin.domain.usecases.comic.ecomic.GetEComicSectionTitleUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicCompletedUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicNovelBannerUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicRankingUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicWeekUseCase
import com.melralin.domain.usecases.coupon.GetHistoriesCouponUseCase
import com.melralin.domain.usecases.coupon.GetListCouponPlatformUseCase
import com.melralin.domain.usecases.coupon.GetListCouponUseCase
import com.melralin.domain.usecases.coupon.GetPremiumGachaUseCase
import com.melralin.domain.usecases.coupon.GrabCouponUseCase
import com.melralin.domain.usecases.coupon.InputCouponUseCase
import com.melralin.domain.usecases.coupon.RequestPremiumGachaRewardUseCase
import com.melralin.domain.usecases.coupon.UpdateCountsCouponUseCase
import com.melralin.domain.usecases.coupon.UseCouponUseCase
import com.melralin.domain.usecases.coupon.ValidateCouponDiscountUseCase
import com.melralin.domain.usecases.gift.GetGiftPopupUseCase
import com.melralin.domain.usecases.gift_list.GetGiftListUseCase
import com.melralin.domain.usecases.gift_list.ReceiveAllGiftUseCase
import com.melralin.domain.usecases.gift_list.ReceivingGiftBonusUseCase
import com.melralin.domain.usecases.gift_list.ReceivingGiftUseCase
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
import com.melralin.domain.usecases.home.GetHomePopupBannerUseCase
import com.melralin.domain.usecases.home.GetHomeRankingUseCase
import com.melralin.domain.usecases.home.GetHomeRecommendsUseCase
import com.melralin.domain.usecases.home.GetHomeTopBannerUseCase
import com.melralin.domain.usecases.home.GetHomeVideoTitleUseCase
import com.melralin.domain.usecases.home.GetHomeWishUseCase
import com.melralin.domain.usecases.homeSearch.GetAllGenreUseCase
import com.melralin.domain.usecases.homeSearch.GetHashTagFavoritesUseCase
import com.melralin.domain.usecases.homeSearch.GetHashTagsUseCase
import com.melralin.domain.usecases.homeSearch.GetNewReleaseUseCase
import com.melralin.domain.usecases.login.CheckDeviceStatusUseCase
import com.melralin.domain.usecases.login.CheckNickNameAvailableUseCase
import com.melralin.domain.usecases.login.DeleteDeviceUseCase
import com.melralin.domain.usecases.login.GetListDeviceUseCase
import com.melralin.domain.usecases.login.LoginUseCase
import com.melralin.domain.usecases.login.NeoIdLoginUseCase
import com.melralin.domain.usecases.login.PushTokenUseCase
import com.melralin.domain.usecases.login.RegisterUserUseCase
import com.melralin.domain.usecases.login.UpdateUserUseCase
import com.melralin.domain.usecases.novel.GetENovelRankingUseCase
import com.melralin.domain.usecases.novel.GetENovelSectionListUseCase
import com.melralin.domain.usecases.novel.GetENovelSectionTitleUseCase
import com.melralin.domain.usecases.novel.GetWebNovelCompletedUseCase
import com.melralin.domain.usecases.novel.GetWebNovelRankingUseCase
import com.melralin.domain.usecases.novel.GetWebNovelWeekUseCase
import com.melralin.domain.usecases.novel.enovel.GetENovelBannerUseCase
import com.melralin.domain.usecases.search.ClearAllRecentSearchUseCase
import com.melralin.domain.usecases.search.GetAllSearchUseCase
import com.melralin.domain.usecases.search.GetAllTitleByGenreUseCase
import com.melralin.domain.usecases.search.GetRecentSearchUseCase
import com.melralin.domain.usecases.search.GetRecommendSearchUseCase
import com.melralin.domain.usecases.search.SendKoostSearchUseCase
import com.melralin.domain.usecases.search.UpdateRecentSearchUseCase
import com.melralin.domain.usecases.setting.GetListUserDeviceUseCase
import com.melralin.domain.usecases.setting.UpdateSettingReceivePushUseCase
import com.melralin.domain.usecases.story.AddVideoTitleAlreadyWatchedUseCase
import com.melralin.domain.usecases.story.AddVideoTitleStatusUseCase
import com.melralin.domain.usecases.story.DeleteFavoriteTitleUseCase
import com.melralin.domain.usecases.story.FavoriteTitleUseCase
import com.melralin.domain.usecases.story.GetListVideoTitleStatusUseCase
import com.melralin.domain.usecases.story.GetVideoTitleAlreadyWatchedUseCase
import com.melralin.domain.usecases.subscription.GetSubscriptionUseCase
import com.melralin.domain.usecases.subscription.SubscriptionUseCase
import com.melralin.domain.usecases.title_detail.GetTitleDetailBannerPopupUseCase
import com.melralin.domain.usecases.title_detail.GetTitleDetailUseCase
import com.melralin.domain.usecases.top50.GetFilterTop50UseCase
import com.melralin.domain.usecases.top50.GetTop50UseCase
import com.melralin.domain.usecases.top50.UpdateFilterTop50UseCase
import com.melralin.domain.usecases.topup.CheckBillIdUseCase
import com.melralin.domain.usecases.topup.GetCancelPurchaseLineUseCase
import com.melralin.domain.usecases.topup.GetCompleteSuccessHuaweiUseCase
import com.melralin.domain.usecases.topup.GetConsumeHuaweiUseCase
import com.melralin.domain.usecases.topup.GetConsumeIapUseCase
import com.melralin.domain.usecases.topup.GetConsumeLineUseCase
import com.melralin.domain.usecases.topup.GetConsumeSolvilixUseCase
import com.melralin.domain.usecases.topup.GetCreateOrderLinePayUseCase
import com.melralin.domain.usecases.topup.GetCreateOrderSolvilixUseCase
import com.melralin.domain.usecases.topup.GetCreateOrderUseCase
import com.melralin.domain.usecases.topup.GetGoogleProductUseCase
import com.melralin.domain.usecases.topup.GetHuaweiProductUseCase
import com.melralin.domain.usecases.topup.GetInternetBankingUseCase
import com.melralin.domain.usecases.topup.GetSubscriptionProductUseCase
import com.melralin.domain.usecases.user.AppleTokenUseCase
import com.melralin.domain.usecases.user.CheckNewGiftUseCase
import com.melralin.domain.usecases.user.CheckUserDeviceUseCase
import com.melralin.domain.usecases.user.DeleteUserUseCase
import com.melralin.domain.usecases.user.GetListLinkAccountUseCase
import com.melralin.domain.usecases.user.GetListProfileAvatarUseCase
import com.melralin.domain.usecases.user.GetNotificationStatusUseCase
import com.melralin.domain.usecases.user.GetRechargeUseCase
import com.melralin.domain.usecases.user.GetUserStateUseCase
import com.melralin.domain.usecases.user.LinkAccountUseCase
import com.melralin.domain.usecases.user.ReceiveAttendanceBonusUseCase
import com.melralin.domain.usecases.user.ResetRechargeRewardConfigUseCase
import com.melralin.domain.usecases.user.SetNotificationStatusUseCase
import com.melralin.domain.usecases.user.UnLinkAccountUseCase
import com.melralin.domain.usecases.user.UpdateAvatarUseCase
import com.melralin.domain.usecases.verify_age.UpdateBirthDayVerifyAgeUseCase
import com.melralin.domain.usecases.video_chapter.AddVideoChapterViewHistoryUseCase
import com.melralin.domain.usecases.video_chapter.GetListVideoChapterUseCase
import com.melralin.domain.usecases.video_chapter.GetVideoChapterViewUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds one Koin module; every use case is registered here with its dependencies resolved through
 * get(). get() takes its type from the constructor parameter, so that
 * dependency must be declared in some other module loaded into the same Koin context. Koin does
 * not check this when the module is built. A missing definition only fails, with an exception, the
 * first time the use case is requested. Where a factory object or definition builds the use case,
 * this passes the resolving Scope and it passes the call's DefinitionParameters to it.
 */
val createDomainModule: Module = module {
    // factory means Koin runs this lambda again on every request, and nothing is cached. Each
    // injection point, and each repeated get() of the same type, therefore receives its own new
    // instance. A use case that keeps state between calls does not share that state with any other
    // caller. In this builder style, the values a caller supplies with parametersOf(...) at the
    // request site reach the builder, so they can shape the instance that is returned.
    factory { AddVideoChapterViewHistoryUseCaseFactory(this, it) }
    // A bare get() passes on no parameters and no qualifier, so it resolves the unqualified
    // definition of the constructor's parameter type. Any parametersOf(...) values given when this
    // use case is requested stop here and are not forwarded to that dependency. The dependency's
    // own definition decides whether it is new or shared: it is new if declared with factory, and
    // it is the same object each time if declared with single.
    factory { GetENovelBannerUseCase(get()) }
    factory { ReceiveAttendanceBonusUseCaseFactory(this, it) }
    factory { GetVideoChapterViewUseCaseFactory(this, it) }
    factory { GetListVideoChapterUseCase(get()) }
    factory { GetListVideoTitleStatusUseCase(get()) }
    factory { AddVideoTitleStatusUseCase(get()) }
    factory { AddVideoTitleAlreadyWatchedUseCase(get()) }
    // Koin keys each definition on the declared return type of the lambda, which is the type
    // inferred from the call. Here that is whatever the builder returns, and for a plain entry
    // such as the one above it is GetENovelBannerUseCase itself. A request for a supertype or
    // interface of that result will not match unless the definition also binds that type. Entries
    // ending in Definition and entries ending in Factory are invoked identically, with the Scope
    // and the parameters.
    factory { GetVideoTitleAlreadyWatchedUseCaseDefinition(this, it) }
    factory { GetHomeVideoTitleUseCaseFactory(this, it) }
    factory { DeleteFavoriteTitleUseCaseFactory(this, it) }
    factory { FavoriteTitleUseCase(get()) }
    factory { ResetRechargeRewardConfigUseCase(get()) }
    factory { GetRechargeUseCase(get()) }
    // This is the only single in either module. Koin creates one CheckUserDeviceUseCase on the
    // first request and hands that same object to every later request for the lifetime of the Koin
    // context, so any fields it holds are shared by all of its users. Changing this line to
    // factory would give each caller a separate instance. Changing another entry to single would
    // make that instance shared in the same way.
    single { CheckUserDeviceUseCase(get()) }
    // The entries return to factory from here, so each request builds a new object whose single
    // constructor argument is resolved afresh through get() at that moment.
    factory { ReceiveAllGiftUseCase(get()) }
    factory { ReceivingGiftUseCase(get()) }
    factory { ReceivingGiftBonusUseCase(get()) }
    factory { GetGiftListUseCase(get()) }
    factory { GetGiftPopupUseCase(get()) }
    factory { UpdateSettingReceivePushUseCase(get()) }
    factory { GetListUserDeviceUseCase(get()) }
    factory { UpdateAvatarUseCase(get()) }
    factory { GetListProfileAvatarUseCase(get()) }
    factory { UnLinkAccountUseCase(get()) }
    factory { LinkAccountUseCase(get()) }
    factory { AppleTokenUseCaseFactory(this, it) }
    factory { GetListLinkAccountUseCaseFactory(this, it) }
    factory { CheckNewGiftUseCaseFactory(this, it) }
    factory { GetENovelSectionTitleUseCaseFactory(this, it) }
    factory { GetENovelRankingUseCaseFactory(this, it) }
    factory { GetENovelSectionListUseCaseFactory(this, it) }
    factory { GetWebNovelCompletedUseCaseFactory(this, it) }
    factory { GetWebNovelWeekUseCaseFactory(this, it) }
    factory { GetWebNovelRankingUseCaseFactory(this, it) }
    factory { GetSaleTitleUseCaseFactory(this, it) }
    factory { GetFilterSectionListUseCaseFactory(this, it) }
    factory { GetEComicBannerUseCaseFactory(this, it) }
    factory { GetEComicRankingUseCaseFactory(this, it) }
    factory { GetEComicSectionTitleUseCaseFactory(this, it) }
    factory { GetEComicSectionListUseCaseFactory(this, it) }
    factory { GetWebComicNovelBannerUseCase(get()) }
    factory { GetWebComicCompletedUseCase(get()) }
    factory { GetFilterWeeklyListUseCase(get()) }
    factory { GetWebComicWeekUseCase(get()) }
    factory { GetFilterRankingListUseCase(get()) }
    factory { GetWebComicRankingUseCase(get()) }
    factory { GetRecentSearchUseCase(get()) }
    factory { GetAllTitleByGenreUseCase(get()) }
    factory { UpdateRecentSearchUseCase(get()) }
    factory { SendKoostSearchUseCase(get()) }
    factory { ClearAllRecentSearchUseCase(get()) }
    factory { GetAllSearchUseCase(get()) }
    factory { GetNewReleaseUseCase(get()) }
    factory { GetTop50UseCase(get()) }
    factory { GetFilterTop50UseCase(get()) }
    factory { UpdateFilterTop50UseCase(get()) }
    factory { GetAllGenreUseCase(get()) }
    factory { GetHashTagsUseCase(get()) }
    factory { GetHashTagFavoritesUseCase(get()) }
    factory { GetRecommendSearchUseCase(get()) }
    // The order of entries inside the module has no effect. Koin indexes definitions by type when
    // the module is loaded and resolves dependencies only when a request arrives, so an entry may
    // depend on a type declared further down or in another module. Rearranging or grouping these
    // lines does not change which instance any caller receives.
    factory { GetGoogleProductUseCase(get()) }
    factory { GetHuaweiProductUseCase(get()) }
    factory { GetSubscriptionProductUseCase(get()) }
    factory { GetCreateOrderUseCase(get()) }
    factory { GetCreateOrderLinePayUseCase(get()) }
    factory { GetSubscriptionUseCase(get()) }
    factory { GetInternetBankingUseCase(get()) }
    factory { SubscriptionUseCase(get()) }
    factory { GetConsumeIapUseCase(get()) }
    factory { GetConsumeHuaweiUseCase(get()) }
    factory { GetCompleteSuccessHuaweiUseCase(get()) }
    factory { GetCreateOrderSolvilixUseCase(get()) }
    factory { GetConsumeSolvilixUseCase(get()) }
    factory { CheckBillIdUseCase(get()) }
    factory { GetConsumeLineUseCase(get()) }
    factory { GetCancelPurchaseLineUseCase(get()) }
    factory { GetTitleDetailBannerPopupUseCase(get()) }
    factory { GetTitleDetailUseCase(get()) }
    factory { GetUserStateUseCase(get()) }
    factory { GetBannerUseCase(get()) }
    factory { GetPromotionBannerUseCase(get()) }
    factory { GetTopupBannerUseCase(get()) }
    factory { LoginUseCase(get()) }
    factory { NeoIdLoginUseCase(get()) }
    factory { GetListDeviceUseCase(get()) }
    factory { DeleteDeviceUseCase(get()) }
    factory { RegisterUserUseCase(get()) }
    // Adding a use case takes one line here plus its import. Declaring a second definition for the
    // same type registers two definitions under one key. Whether loading then rejects the module
    // or one definition replaces the other depends on the override setting of the Koin
    // application, so a duplicate can silently change which builder runs.
    factory { UpdateUserUseCaseDefinition(this, it) }
    factory { CheckNickNameAvailableUseCaseDefinition(this, it) }
    factory { CheckDeviceStatusUseCaseDefinition(this, it) }
    factory { GetHomeLineBannerUseCaseDefinition(this, it) }
    factory { GetHomeTopBannerUseCaseDefinition(this, it) }
    factory { GetHomeRankingUseCaseDefinition(this, it) }
    factory { GetHomeForYouUseCaseDefinition(this, it) }
    factory { GetHomeEventUseCaseDefinition(this, it) }
    factory { GetHomeHashTagUseCaseDefinition(this, it) }
    factory { GetHomeRecommendsUseCaseDefinition(this, it) }
    factory { GetHomeLatestUseCaseDefinition(this, it) }
    factory { GetHomeHistoryUseCaseFactory(this, it) }
    factory { GetHomeWishUseCaseFactory(this, it) }
    factory { GetListCouponUseCaseFactory(this, it) }
    factory { GetListCouponPlatformUseCaseFactory(this, it) }
    factory { ValidateCouponDiscountUseCaseFactory(this, it) }
    factory { GetHistoriesCouponUseCaseFactory(this, it) }
    factory { CheckCouponUseCaseFactory(this, it) }
    factory { InputCouponUseCaseFactory(this, it) }
    factory { GetHomeGachaUseCaseFactory(this, it) }
    factory { GetHomeAttendanceUseCaseFactory(this, it) }
    factory { CheckHomeNewGiftUseCaseFactory(this, it) }
    factory { GetHomePopupBannerUseCaseFactory(this, it) }
    factory { GetEventPageUseCaseFactory(this, it) }
    factory { GetEventPageMenuUseCaseFactory(this, it) }
    // Each plain entry passes exactly one get(), so the constructor it calls must accept one
    // argument. If a parameter is added to one of these use case constructors without another
    // get() here, compilation fails, which is the earliest point such a mismatch shows up.
    // Removing a constructor parameter fails the same way.
    factory { RemoveBookshelfFavoriteUseCase(get()) }
    factory { GetBookshelfFavoriteListUseCase(get()) }
    factory { SetBookshelfFavoriteAlarmOnUseCase(get()) }
    factory { GetBookshelfHistoryListUseCase(get()) }
    factory { GetBookshelfRentBuyListUseCase(get()) }
    factory { GetBookshelfDownloadListUseCase(get()) }
    factory { DeleteBookshelfDownloadUseCase(get()) }
    factory { MarkReadBookshelfDownloadUseCase(get()) }
    factory { CheckExpiredBookshelfDownloadUseCase(get()) }
    factory { UseCouponUseCase(get()) }
    factory { GrabCouponUseCase(get()) }
    factory { UpdateCountsCouponUseCase(get()) }
    factory { UpdateBirthDayVerifyAgeUseCase(get()) }
    factory { GetNotificationStatusUseCase(get()) }
    factory { SetNotificationStatusUseCase(get()) }
    factory { DeleteUserUseCase(get()) }
    factory { GetPremiumGachaUseCase(get()) }
    // This is the last entry of the first module. A use case that is in neither module still
    // compiles wherever it is injected by type, because inject<T>() and get<T>() are generic. It
    // only throws when Koin is asked for it at runtime, often on the first screen that needs it.
    factory { RequestPremiumGachaRewardUseCase(get()) }
}

/**
 * This is a second, independent Module value. Its definitions become visible only once it is also
 * passed to startKoin or loadKoinModules, and loading createDomainModule alone leaves these types
 * unresolvable. Its get() calls still resolve against the whole context, so these entries can
 * depend on definitions from any loaded module.
 */
val createDomainModuleMainThread: Module = module {

    // This uses the same scope-and-parameters pattern as most of the first module. Every entry in
    // this module is a factory, so none of these instances is shared between callers, and each
    // request reruns its builder with that request's parameters.
    factory { CheckServerStatusUseCaseDefinition(this, it) }

    factory { StopStatusUseCaseDefinition(this, it) }

    factory { CheckApplicationInfoUseCaseDefinition(this, it) }

    factory { RestoreHistoryUseCaseDefinition(this, it) }

    factory { ChangeTokenUseCaseDefinition(this, it) }

    // PushTokenUseCase is imported from the login package but is registered in this module rather
    // than in createDomainModule, so it resolves only when this module is loaded. Its one
    // dependency comes from a plain get(), so no call-site parameters reach it. As a factory, it
    // is rebuilt on each request.
    factory { PushTokenUseCase(get()) }
}
