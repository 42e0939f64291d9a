/*
 * Builds a Koin module that wires the splash screen: stateless mappers as factories, one shared
 * Play Store navigator and SplashViewModel. The use cases, AppDispatchers and SplashRepository
 * come from other loaded modules through get() when the view model is created.
 */
package com.melralin.splash.di

import com.melralin.common.AppDispatchers
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.login.PushTokenUseCase
import com.melralin.domain.usecases.splash.ChangeTokenUseCase
import com.melralin.domain.usecases.splash.CheckApplicationInfoUseCase
import com.melralin.domain.usecases.splash.CheckServerStatusUseCase
import com.melralin.domain.usecases.splash.RestoreHistoryUseCase
import com.melralin.domain.usecases.splash.StopStatusUseCase
import com.melralin.navigation.PlayStoreNavigator
import com.melralin.splash.mapper.ApplicationInfoMapper
import com.melralin.splash.mapper.HistoryChapterMapper
import com.melralin.splash.mapper.HistoryRestoreTitleMapper
import com.melralin.splash.mapper.HistoryTitleMapper
import com.melralin.splash.mapper.RestoreTitleMapper
import com.melralin.splash.mapper.ServerStatusMapper
import com.melralin.splash.mapper.StatusMapper
import com.melralin.splash.mapper.ThumbnailUrlMapper
import com.melralin.splash.navigation.PlayStoreNavigatorImpl
import com.melralin.splash.views.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * sizeHistory is fixed when the module is built and captured by the viewModel lambda, so every
 * SplashViewModel from this module gets the same value.
 */
fun createSplashModule(
    sizeHistory : Int
) = module {
    // factory builds a new mapper on each get(), so callers never share a mapper instance.
    factory { HistoryTitleMapper() }
    factory { RestoreTitleMapper() }
    factory { StatusMapper() }
    factory { ThumbnailUrlMapper() }
    factory { HistoryRestoreTitleMapper() }
    factory { HistoryChapterMapper() }
    factory { ApplicationInfoMapper() }
    factory { ServerStatusMapper() }

    // single keeps one instance for the Koin context, bound only as PlayStoreNavigator, so asking
    // for PlayStoreNavigatorImpl directly finds nothing.
    single <PlayStoreNavigator> { PlayStoreNavigatorImpl() }

    // viewModel ties the instance to the Android ViewModel lifecycle; Koin throws here if any
    // get() type has no definition.
    viewModel {
        SplashViewModel(
            checkServerStatusUseCase = get<CheckServerStatusUseCase>(),
            appDispatchers = get<AppDispatchers>(),
            checkApplicationInfoUseCase = get<CheckApplicationInfoUseCase>(),
            restoreHistoryUseCase = get<RestoreHistoryUseCase>(),
            applicationInfoMapper = get<ApplicationInfoMapper>(),
            historyRestoreTitleMapper = get<HistoryRestoreTitleMapper>(),
            serverStatusMapper = get<ServerStatusMapper>(),
            sizeHistory = sizeHistory,
            changeTokenUseCase = get<ChangeTokenUseCase>(),
            pushTokenUseCase = get<PushTokenUseCase>(),
            splashRepository = get<SplashRepository>(),
            stopStatusUseCase = get<StopStatusUseCase>()
        )
    }
}
