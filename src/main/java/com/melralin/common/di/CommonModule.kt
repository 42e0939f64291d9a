/*
 * Koin module that registers shared services: the main and IO dispatchers, the two web navigators
 * bound to their interfaces, a navigation view model and the filter config.
 */
package com.melralin.common.di

import com.melralin.common.AppDispatchers
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common.navigation.BrowserWebNavigatorImpl
import com.melralin.common.navigation.InternalWebNavigatorImpl
import com.melralin.common.navigation.NavigateViewModel
import com.melralin.navigation.BrowserWebNavigator
import com.melralin.navigation.InternalWebNavigator
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun createCommonModule() = module {
    single {
        AppDispatchers(
            Dispatchers.Main,
            Dispatchers.IO,
        )
    }
    single<InternalWebNavigator> { InternalWebNavigatorImpl() }
    single<BrowserWebNavigator> { BrowserWebNavigatorImpl() }
    // viewModel gives each owner its own NavigateViewModel, unlike the single entries, which are
    // shared.
    viewModel {
        NavigateViewModel()
    }
    single {
        // androidContext() only resolves if an Android context was given to Koin at startup.
        FilterComicNovelConfig(androidContext())
    }
}
