/*
 * Koin module that registers navigation dependencies: it builds a new mapper on each injection,
 * scopes the view model to its owner and keeps one scheme manager for the whole app.
 */
package com.melralin.navigation.di

import com.melralin.navigation.main.MainNavigationShareViewModel
import com.melralin.navigation.scheme.InternalSchemeManager
import com.melralin.navigation.title_detail.TitleContentTypeMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createNavigationModule = module {
    factory { TitleContentTypeMapper() }
    viewModel { MainNavigationShareViewModel() }
    single { InternalSchemeManager() }
}
