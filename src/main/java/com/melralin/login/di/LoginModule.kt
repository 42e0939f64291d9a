/*
 * Registers the login feature's dependencies with Koin: stateless mappers, a kick-out-device
 * fragment provider, and three view models wired to use cases and shared services. Koin resolves
 * each dependency only when the definition is first requested, not when the module loads.
 * LoginViewModel and RegisterViewModel both need a LoginManager, which is defined only in
 * createLoginModuleMainThread, so both modules must be loaded together. Each function receives its
 * own appleLoginUrl.
 */
package com.melralin.login.di

import com.melralin.common.AppDispatchers
import com.melralin.common.log.AnalyticsLog
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.domain.usecases.login.CheckNickNameAvailableUseCase
import com.melralin.domain.usecases.login.DeleteDeviceUseCase
import com.melralin.domain.usecases.login.GetListDeviceUseCase
import com.melralin.domain.usecases.login.LoginUseCase
import com.melralin.domain.usecases.login.NeoIdLoginUseCase
import com.melralin.domain.usecases.login.PushTokenUseCase
import com.melralin.domain.usecases.login.RegisterUserUseCase
import com.melralin.domain.usecases.login.UpdateUserUseCase
import com.melralin.domain.usecases.user.GetUserStateUseCase
import com.melralin.login.mapper.BalanceListMapper
import com.melralin.login.mapper.EmotionMapper
import com.melralin.login.mapper.ExternalIDPTypeMapper
import com.melralin.login.mapper.KickOutDeviceMapper
import com.melralin.login.mapper.ListCoinInfoMapper
import com.melralin.login.mapper.RegisterUserInfoMapper
import com.melralin.login.mapper.UserStateMapper
import com.melralin.login.navigation.KickOutDeviceFragmentProviderImpl
import com.melralin.login.navigation.LoginNavigatorImpl
import com.melralin.login.manager.LoginManagerImpl
import com.melralin.login.views.LoginViewModel
import com.melralin.login.views.RegisterViewModel
import com.melralin.login.views.kickout.KickOutDeviceViewModel
import com.melralin.navigation.login.KickOutDeviceFragmentProvider
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun createLoginModule(
    appleLoginUrl: String,
) = module {

    // Each mapper is a factory, so every get() builds a fresh instance and no mapper state is
    // shared between view models.
    factory { RegisterUserInfoMapper() }
    // As a single, the provider is created on first request and then the same instance is returned
    // for the lifetime of the Koin container.
    single<KickOutDeviceFragmentProvider> {
        KickOutDeviceFragmentProviderImpl()
    }
    factory { KickOutDeviceMapper() }
    factory { ListCoinInfoMapper() }
    factory { BalanceListMapper() }
    factory { EmotionMapper() }
    factory { UserStateMapper() }
    factory { ExternalIDPTypeMapper() }

    // Each get() below throws if no matching definition is registered, so a missing use case or
    // service fails only when this view model is first created.
    viewModel {
        val loginUseCase = get<LoginUseCase>()
        val neoIdLoginUseCase = get<NeoIdLoginUseCase>()
        val appDispatchers = get<AppDispatchers>()
        val loginManager = get<LoginManager>()
        val userStateMapper = get<UserStateMapper>()
        val syncBaseVOManager = get<SyncBaseVOManager>()
        val externalIDPTypeMapper: ExternalIDPTypeMapper = get<ExternalIDPTypeMapper>()
        val pushTokenUseCase = get<PushTokenUseCase>()
        // The arguments are positional and their order differs from the local declarations above,
        // so any change must follow the constructor's parameter order. appleLoginUrl is the value
        // captured from createLoginModule's parameter.
        LoginViewModel(
            appDispatchers,
            loginUseCase,
            neoIdLoginUseCase,
            loginManager,
            syncBaseVOManager,
            userStateMapper,
            externalIDPTypeMapper,
            appleLoginUrl,
            pushTokenUseCase,
            get<AnalyticsLog>(),
        )
    }

    // KickOutDeviceViewModel gets the device-list and delete use cases plus a new
    // KickOutDeviceMapper. It does not depend on LoginManager, so it works without the main-thread
    // module.
    viewModel {
        val appDispatchers = get<AppDispatchers>()
        val getListDeviceUseCase: GetListDeviceUseCase = get<GetListDeviceUseCase>()
        val kickOutDeviceMapper = get<KickOutDeviceMapper>()
        val deleteDeviceUseCase = get<DeleteDeviceUseCase>()
        KickOutDeviceViewModel(
            appDispatchers,
            getListDeviceUseCase,
            deleteDeviceUseCase,
            kickOutDeviceMapper,
        )
    }

    // RegisterViewModel shares the same LoginManager single as LoginViewModel, so state held by
    // the manager is visible to both.
    viewModel {
        val appDispatchers = get<AppDispatchers>()
        val loginManager = get<LoginManager>()
        val updateUserUseCase = get<UpdateUserUseCase>()
        val registerUserUseCase = get<RegisterUserUseCase>()
        val checkNickNameAvailableUseCase = get<CheckNickNameAvailableUseCase>()
        val getUserStateUseCase = get<GetUserStateUseCase>()
        val mapper = get<RegisterUserInfoMapper>()
        RegisterViewModel(
            appDispatchers,
            registerUserUseCase,
            updateUserUseCase,
            checkNickNameAvailableUseCase,
            loginManager,
            getUserStateUseCase,
            mapper,
        )
    }
}

/**
 * Holds only singles: one navigator and one login manager shared by every consumer.
 */
fun createLoginModuleMainThread(appleLoginUrl: String) = module {
    single<LoginNavigator> { LoginNavigatorImpl() }
    // appleLoginUrl is captured when the instance is first created; later calls return that same
    // instance, whatever URL another module was given.
    single<LoginManager> { LoginManagerImpl(appleLoginUrl) }
}
