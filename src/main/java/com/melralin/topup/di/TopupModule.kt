package com.melralin.topup.di

import android.app.Application
import com.melralin.common.AppDispatchers
import com.melralin.common.log.AnalyticsLog
import com.melralin.navigation.topup.UnconsumeCheckerNavigator
import com.melralin.topup.IapInitializer
import com.melralin.topup.navigation.UnconsumeCheckerNavigatorImpl
import com.melralin.topup.viewmodel.PaymentViewModel
import com.melralin.topup.viewmodel.PurchaseViewModel
import com.melralin.topup.viewmodel.SolvilixViewModel
import com.melralin.topup.viewmodel.UnconsumeViewModel
import com.melralin.topup.viewmodel.UserStateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The top-up view models. The use cases come from the domain module; urlWebsite reaches only
 * PurchaseViewModel. IapInitializer and the unconsumed-purchase navigator, which need the
 * application and the user number, are in createTopupModuleMainThread.
 */
fun createTopupModule(app: Application, userNo: Long, urlWebsite: String): Module = module {
    viewModel {
        PaymentViewModel(get<AppDispatchers>(), get(), get(), get(), get(), get())
    }
    viewModel {
        PurchaseViewModel(
            appDispatchers = get<AppDispatchers>(),
            getCreateOrderUseCase = get(),
            getCreateOrderLinePayUseCase = get(),
            getCreateOrderSolvilixUseCase = get(),
            getConsumeIapUseCase = get(),
            getConsumeLineUseCase = get(),
            getConsumeSolvilixUseCase = get(),
            getConsumeHuaweiUseCase = get(),
            getCompleteSuccessHuaweiUseCase = get(),
            getCancelPurchaseLineUseCase = get(),
            urlWebsite = urlWebsite,
            analyticsLog = get<AnalyticsLog>(),
            checkBillIdUseCase = get()
        )
    }
    viewModel { UserStateViewModel(get<AppDispatchers>(), get()) }
    viewModel { UnconsumeViewModel(get<AppDispatchers>(), get(), get(), get(), get<AnalyticsLog>()) }
    viewModel { SolvilixViewModel(get<AppDispatchers>(), get()) }
}

/**
 * Loaded when the app starts: the one IapInitializer, which keeps the single purchase listener
 * registered with the store, and the navigator that MainActivity runs to recover unconsumed
 * purchases.
 */
fun createTopupModuleMainThread(application: Application, userNo: Long): Module = module {
    single { IapInitializer(application, userNo) }
    single<UnconsumeCheckerNavigator> { UnconsumeCheckerNavigatorImpl() }
}
