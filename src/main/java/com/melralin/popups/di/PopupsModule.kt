/*
 * Registers the popup feature's view models, a coupon sender and a link navigator with Koin so
 * they can be injected elsewhere. Each view model definition builds a new instance for its owning
 * scope, the sender is rebuilt on every request, and the navigator is created once and shared.
 * Every constructor argument is resolved with get() from the modules loaded alongside this one, so
 * those modules must define the dispatchers, use cases and navigators.
 */
package com.melralin.popups.di

import com.melralin.common.AppDispatchers
import com.melralin.common.bus.CouponBus
import com.melralin.domain.usecases.gift.GetGiftPopupUseCase
import com.melralin.domain.usecases.home.CheckCouponUseCase
import com.melralin.domain.usecases.home.GetHomePopupBannerUseCase
import com.melralin.domain.usecases.user.GetRechargeUseCase
import com.melralin.domain.usecases.user.ResetRechargeRewardConfigUseCase
import com.melralin.navigation.BrowserWebNavigator
import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.PackageNavigator
import com.melralin.navigation.PopupsLinkNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.popups.navigator.PopupsLinkNavigatorImpl
import com.melralin.popups.newgift.viewmodel.NewGiftSharedViewModel
import com.melralin.popups.newgift.viewmodel.NewGiftViewModel
import com.melralin.popups.viewmodel.PopupSharedViewModel
import com.melralin.popups.viewmodel.PopupsViewModel
import com.melralin.popups.viewmodel.RechargeEventViewModel
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves these definitions lazily, so a missing dependency fails only when the object that
 * needs it is first requested, not when the module loads.
 */
val createPopupsModule =
    module {
        viewModel { ShowPopupsSharedViewModel() }
        viewModel {
            PopupsViewModel(
                appDispatchers = get<AppDispatchers>(),
                getGiftPopupUseCase = get<GetGiftPopupUseCase>(),
                getHomePopupBannerUseCase = get<GetHomePopupBannerUseCase>(),
                getRechargeUseCase = get<GetRechargeUseCase>(),
                checkCouponUseCase = get<CheckCouponUseCase>()
            )
        }

        viewModel { PopupSharedViewModel(appDispatchers = get<AppDispatchers>()) }

        viewModel {
            RechargeEventViewModel(
                appDispatchers = get<AppDispatchers>(),
                resetRechargeRewardConfigUseCase = get<ResetRechargeRewardConfigUseCase>(),
            )
        }

        viewModel {
            NewGiftSharedViewModel(
                appDispatchers = get(),
            )
        }

        viewModel {
            NewGiftViewModel(
                appDispatchers = get(),
            )
        }
        // This is a factory rather than a single, so each injection point receives its own Sender
        // instance.
        factory { CouponBus.Sender() }

        // This is bound to the PopupsLinkNavigator interface type, so callers must request the
        // interface to receive this one shared instance.
        single<PopupsLinkNavigator> {
            PopupsLinkNavigatorImpl(
                schemeManager = get<SchemeManager>(),
                chapterNavigator = get<ChapterNavigator>(),
                chapterDetailNavigator = get<ChapterDetailNavigator>(),
                mainNavigator = get<MainNavigator>(),
                packageNavigator = get<PackageNavigator>(),
                browserWebNavigator = get<BrowserWebNavigator>(),
            )
        }
    }
