/*
 * Builds a Koin module for the coupon screens: each view model is built through Koin's view-model
 * scope with its dependencies resolved by type, the navigator is one shared instance, and the item
 * mapper is created fresh on each request. The website URL argument is captured by the module and
 * passed only to the coupon list view model.
 */
package com.melralin.coupon.di

import com.melralin.common.AppDispatchers
import com.melralin.coupon.mapper.CouponItemMapper
import com.melralin.coupon.navigation.CouponNavigatorImpl
import com.melralin.coupon.views.CouponSharedViewModel
import com.melralin.coupon.views.CouponViewModel
import com.melralin.coupon.views.tabs.CouponLoadingShareViewModel
import com.melralin.coupon.views.tabs.couponHistory.CouponHistoryViewModel
import com.melralin.coupon.views.tabs.couponList.CouponListViewModel
import com.melralin.domain.usecases.coupon.GetHistoriesCouponUseCase
import com.melralin.domain.usecases.coupon.GetListCouponUseCase
import com.melralin.domain.usecases.coupon.GrabCouponUseCase
import com.melralin.domain.usecases.coupon.InputCouponUseCase
import com.melralin.domain.usecases.coupon.UpdateCountsCouponUseCase
import com.melralin.domain.usecases.coupon.UseCouponUseCase
import com.melralin.domain.usecases.coupon.ValidateCouponDiscountUseCase
import com.melralin.domain.usecases.home.GetHomeEventUseCase
import com.melralin.navigation.CouponNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Loading this module is not enough on its own: other modules must supply AppDispatchers and the
 * coupon and home use cases, or get() fails when a view model is first built.
 */
fun createCouponModule(urlWebsite: String): Module = module {
    viewModel {
        CouponLoadingShareViewModel()
    }
    // Also needs a home-event use case, so it depends on the home domain as well as the coupon
    // one.
    viewModel {
        CouponViewModel(
            appDispatchers = get<AppDispatchers>(),
            couponItemMapper = get<CouponItemMapper>(),
            inputCouponUseCase = get<InputCouponUseCase>(),
            homeEventUseCase = get<GetHomeEventUseCase>(),
        )
    }
    viewModel {
        CouponListViewModel(
            appDispatchers = get<AppDispatchers>(),
            getListCouponUseCase = get<GetListCouponUseCase>(),
            validateCouponDiscountUseCase = get<ValidateCouponDiscountUseCase>(),
            useCouponUseCase = get<UseCouponUseCase>(),
            couponItemMapper = get<CouponItemMapper>(),
            grabCouponUseCase = get<GrabCouponUseCase>(),
            updateCountsCouponUseCase = get<UpdateCountsCouponUseCase>(),
            urlWebsite = urlWebsite
        )
    }
    viewModel {
        CouponHistoryViewModel(
            appDispatchers = get<AppDispatchers>(),
            getHistoryCouponUseCase = get<GetHistoriesCouponUseCase>(),
            couponItemMapper = get<CouponItemMapper>(),
        )
    }
    viewModel {
        CouponSharedViewModel()
    }
    // Registered under the CouponNavigator interface, so code must ask for that type; asking for
    // CouponNavigatorImpl would not resolve.
    single<CouponNavigator> {
        CouponNavigatorImpl()
    }
    // As a factory, each view model that injects a mapper gets its own instance.
    factory {
        CouponItemMapper()
    }
}
