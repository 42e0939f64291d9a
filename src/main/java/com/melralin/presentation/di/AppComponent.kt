/*
 * Assembles the full list of Koin modules the app starts with, pairing each feature's module with
 * the startup values it needs. Modules listed without arguments are used as they are. The others
 * are built by calling their factory with values passed into appComponent, so those values are
 * fixed into the definitions when the list is made. The scheme module comes from this same
 * package, so it needs no import.
 */
package com.melralin.presentation.di

import android.app.Application

import com.melralin.bookshelf.di.bookshelfModule
import com.melralin.comic_novel.comic.di.createComicModule
import com.melralin.comic_novel.novel.di.createNovelModule
import com.melralin.coupon.di.createCouponModule
import com.melralin.domain.di.createDomainModule
import com.melralin.gift_list.di.createGiftListModule
import com.melralin.home.di.createHomeModule
import com.melralin.local.di.localModule
import com.melralin.login.di.createLoginModule
import com.melralin.main.di.createMainModule
import com.melralin.navigation.di.createNavigationModule
import com.melralin.popups.di.createPopupsModule
import com.melralin.profile.di.createProfileModule
import com.melralin.remote.di.createRemoteModule
import com.melralin.remote.exception_interceptor.ChuckerInterceptorProvider
import com.melralin.repository.di.createRepositoryModule
import com.melralin.search.di.createSearchModule
import com.melralin.search_filter.di.createSearchFilterModule
import com.melralin.setting.di.createSettingModule
import com.melralin.stories.di.createStoryModule
import com.melralin.subscription.di.createSubscriptionModule
import com.melralin.topup.di.createTopupModule

import org.koin.core.module.Module

/**
 * Each value reaches only the factories it is passed to here: network settings go to the remote
 * module, tutorial and autocomplete settings to the repository module, and the legal page links to
 * the profile module. urlWebsite goes to both the top-up and coupon modules.
 */
fun appComponent(
    app: Application,
    baseUrl: String,
    baseUrlNeoID: String,
    enableTutorial: Boolean,
    autoCompleteKey: String,
    token: String,
    comicoHeader: String,
    chuckerInterceptor: ChuckerInterceptorProvider,
    sizeHistory: Int,
    termUrl: String,
    privacyUrl: String,
    maintenanceUrl: String,
    certificate: String,
    authToken: String,
    userNo: Long,
    appleLoginUrl: String,
    urlWebsite: String
): List<Module> = listOf(
    createGiftListModule,

    createSettingModule,
    createProfileModule(termUrl, privacyUrl),

    createRemoteModule(
        baseUrl, baseUrlNeoID, token, comicoHeader, chuckerInterceptor, maintenanceUrl
    ),
    createDomainModule,
    createRepositoryModule(enableTutorial, autoCompleteKey),
    localModule,


    createComicModule,
    createNovelModule,
    createTopupModule(app, userNo, urlWebsite),
    createSearchModule,
    createSearchFilterModule,
    createLoginModule(appleLoginUrl),
    schemeModule,
    createNavigationModule,
    bookshelfModule,
    createMainModule,
    createHomeModule,
    createPopupsModule,
    createCouponModule(urlWebsite),
    createSubscriptionModule,
    createStoryModule
)
