/*
 * Koin module for the setting feature: one shared SettingNavigator, a new UserDeviceMapper and
 * QualityImageConfig per request, and a SettingViewModel whose nine arguments are resolved with
 * get(). Koin fails when get() finds no definition, so every use case and the dispatchers must be
 * declared in a loaded module.
 */
package com.melralin.setting.di

import com.melralin.navigation.SettingNavigator
import com.melralin.setting.mapper.UserDeviceMapper
import com.melralin.setting.navigation.SettingNavigatorImpl
import com.melralin.setting.viewmodel.SettingViewModel
import com.melralin.setting.views.QualityImageConfig
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createSettingModule = module {
    single<SettingNavigator> { SettingNavigatorImpl() }

    factory { UserDeviceMapper() }

    // androidContext() only works when Koin was started with an Android context.
    factory { QualityImageConfig(androidContext()) }

    viewModel {
        SettingViewModel(
            appDispatchers = get(),
            getListUserDeviceUseCase = get(),
            userDeviceMapper = get(),
            deleteDeviceUseCase = get(),
            qualityImageConfig = get(),
            userStateUseCase = get(),
            updateSettingReceivePushUseCase = get(),
            getNotificationStatusUseCase = get(),
            setNotificationStatusUseCase = get()
        )
    }
}
