/*
 * Sets up the app's Koin dependency graph in two phases. start builds feature modules plus one
 * module that exposes objects the caller has already built, then launches the global Koin
 * container with the Application as its Android context. configureDi then adds more modules to
 * that running container: those returned by appComponent, and another module that wraps
 * caller-built navigators, services and providers. Because configureDi loads into the global
 * context with loadKoinModules, it must run after start. Neither method keeps state of its own;
 * everything it registers lives in Koin.
 */
package com.melralin.presentation

import android.app.Application
import com.melralin.common.di.createCommonModule
import com.melralin.common.log.AnalyticsLog
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.domain.di.createDomainModuleMainThread
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.local.di.localModuleMainThread
import com.melralin.local.service.DownloadHistoryService
import com.melralin.local.service.HistoryRestoreService
import com.melralin.local.service.SearchLocalService
import com.melralin.login.di.createLoginModuleMainThread
import com.melralin.navigation.AdManagement
import com.melralin.navigation.AppNavigator
import com.melralin.navigation.ApplicationProvider
import com.melralin.navigation.AttendanceNavigator
import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.CoinNavigator
import com.melralin.navigation.ComicoShareNavigator
import com.melralin.navigation.DashboardWebNavigator
import com.melralin.navigation.FAQNavigator
import com.melralin.navigation.ForYouNavigator
import com.melralin.navigation.GachaNavigator
import com.melralin.navigation.HashTagListNavigator
import com.melralin.navigation.HashTagNavigator
import com.melralin.navigation.InterstitialAdManagement
import com.melralin.navigation.LibrariesNavigator
import com.melralin.navigation.NotificationOffNavigator
import com.melralin.navigation.OfflineModeNavigator
import com.melralin.navigation.PackageNavigator
import com.melralin.navigation.SearchNavigator
import com.melralin.navigation.ShareDialogNavigator
import com.melralin.navigation.TopUpActionNavigator
import com.melralin.navigation.TutorialNavigator
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.main.bookshelf.BookShelfHistoriesProvider
import com.melralin.navigation.main.home.HomeContentListNavigator
import com.melralin.navigation.main.home.HomeLocalHistoriesProvider
import com.melralin.navigation.old_deeplink.OldDeepLinkHandler
import com.melralin.navigation.profile.HistoryNavigator
import com.melralin.navigation.push.PushNavigator
import com.melralin.navigation.title_detail.ContentRepositoryProvider
import com.melralin.navigation.topup.SubscriptionNavigator
import com.melralin.navigation.topup.TopUpNavigator
import com.melralin.presentation.di.appComponent
import com.melralin.remote.di.createRemoteModuleMainThread
import com.melralin.remote.exception_interceptor.ChuckerInterceptorProvider
import com.melralin.remote.exception_interceptor.ComicoInterceptorProvider
import com.melralin.repository.di.createRepositoryModuleMainThread
import com.melralin.repository.serviceProvider.SearchAPIService
import com.melralin.splash.di.createSplashModule
import com.melralin.topup.di.createTopupModuleMainThread
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * There is no instance state, so both entry points live in the companion object and are called as
 * ConfigureDi.start and ConfigureDi.configureDi.
 */
class ConfigureDi {
    companion object {
        /**
         * Boots the process-wide Koin container from prebuilt objects and configuration values.
         * The strings and userNo go to the module factory functions as plain values, so each
         * factory gets them as they stand at this call.
         */
        fun start(
            application: Application,
            mainNavigator: MainNavigator,
            chuckerInterceptorProvider: ChuckerInterceptorProvider,
            comicoInterceptorProvider: ComicoInterceptorProvider,
            baseUrl: String,
            baseUrlNeoID: String,
            maintenanceUrl: String,
            historyRestoreService: HistoryRestoreService,
            accessToken: String,
            comicoHeader: String,
            offlineModeNavigator: OfflineModeNavigator,
            appleLoginUrl: String,
            userNo: Long,
            analyticsLog: AnalyticsLog,
        ) {
            // The list is handed to modules() in this order. Most entries are built by calling a
            // factory function, but createDomainModuleMainThread and localModuleMainThread are
            // used as ready Module values without being called.
            val moduleList =
                listOf(
                    createCommonModule(),
                    createSplashModule(0),
                    createLoginModuleMainThread(appleLoginUrl),
                    module {
                        // Each single lambda only returns the captured object, so Koin never
                        // constructs it and every injection returns that same instance. The
                        // binding key is the parameter's declared type, such as MainNavigator
                        // rather than any concrete subclass, so consumers must request that type.
                        single { mainNavigator }
                        single { offlineModeNavigator }
                        single { historyRestoreService }
                        single { chuckerInterceptorProvider }
                        single { comicoInterceptorProvider }
                        single { analyticsLog }
                    },
                    createRemoteModuleMainThread(
                        baseUrl,
                        baseUrlNeoID,
                        maintenanceUrl,
                        accessToken,
                        comicoHeader
                    ),
                    createRepositoryModuleMainThread(),
                    createDomainModuleMainThread,
                    localModuleMainThread,
                    createTopupModuleMainThread(application, userNo),
                )
            // startKoin creates the global Koin application. Calling start again while it is
            // running makes Koin throw, because a global application is already started.
            // androidContext registers the Application so that definitions can resolve the Android
            // context.
            startKoin {
                androidContext(application)
                modules(moduleList)
            }
        }

        /**
         * Second phase of setup, which extends the container created by start. loadKoinModules
         * needs a started global Koin context, so calling this before start fails instead of
         * creating a new container. As in start, every object and string arrives already built or
         * fixed and is only registered here.
         */
        fun configureDi(
            application: Application,
            typeFaceProvider: TypeFaceProvider,
            enableTutorial: Boolean,
            searchAPIService: SearchAPIService,
            searchLocalService: SearchLocalService,
            subscriptionNavigator: SubscriptionNavigator,
            searchNavigator: SearchNavigator,
            topupNavigator: TopUpNavigator,
            appNavigator: AppNavigator,
            syncBaseVOManager: SyncBaseVOManager,
            shareDialogNavigator: ShareDialogNavigator,
            baseUrl: String,
            baseUrlNeoID: String,
            autoCompleteKey: String,
            accessToken: String,
            comicoHeader: String,
            chuckerInterceptorProvider: ChuckerInterceptorProvider,
            sizeHistory: Int,
            userNo: Long,
            oldDeepLinkHandler: OldDeepLinkHandler,
            termUrl: String,
            privacyUrl: String,
            historyNavigator: HistoryNavigator,
            utilsNavigator: UtilsNavigator,
            coinNavigator: CoinNavigator,
            chapterNavigator: ChapterNavigator,
            tutorialNavigator: TutorialNavigator,
            chapterDetailNavigator: ChapterDetailNavigator,
            maintenanceUrl: String,
            downloadHistoryService: DownloadHistoryService,
            adManager: AdManagement,
            interstitialAdManagement: InterstitialAdManagement,
            gachaNavigator: GachaNavigator,
            attendanceNavigator: AttendanceNavigator,
            packageNavigator: PackageNavigator,
            homeContentListNavigator: HomeContentListNavigator,
            comicoShareNavigator: ComicoShareNavigator,
            faqNavigator: FAQNavigator,
            dashboardWebNavigator: DashboardWebNavigator,
            topUpActionNavigator: TopUpActionNavigator,
            hashTagNavigator: HashTagNavigator,
            hashTagListNavigator: HashTagListNavigator,
            forYouNavigator: ForYouNavigator,
            pushNavigator: PushNavigator,
            librariesNavigator: LibrariesNavigator,
            applicationProvider: ApplicationProvider,
            homeLocalHistoriesProvider: HomeLocalHistoriesProvider,
            bookshelfLocalHistoriesProvider: BookShelfHistoriesProvider,
            notificationOffNavigator: NotificationOffNavigator,
            contentRepositoryProvider: ContentRepositoryProvider,
            appleLoginUrl: String,
            urlWebsite: String,
        ) {
            // Collects appComponent's modules first, then one module binding the objects passed
            // in, and loads them all together.
            val appModules =
                mutableListOf<Module>().apply {
                    // appComponent's arguments are positional, so this order must match its
                    // parameter list. comicoHeader and accessToken each appear twice, so two of
                    // its parameters receive the same value.
                    addAll(
                        appComponent(
                            application,
                            baseUrl,
                            baseUrlNeoID,
                            enableTutorial,
                            autoCompleteKey,
                            accessToken,
                            comicoHeader,
                            chuckerInterceptorProvider,
                            sizeHistory,
                            termUrl,
                            privacyUrl,
                            maintenanceUrl,
                            comicoHeader,
                            accessToken,
                            userNo,
                            appleLoginUrl,
                            urlWebsite
                        )
                    )

                    // Same capture pattern as in start. Each passed-in object is bound under its
                    // declared parameter type and handed back unchanged on every request.
                    add(
                        module {
                            single { typeFaceProvider }
                            single { searchAPIService }
                            single { searchLocalService }
                            single { subscriptionNavigator }
                            single { searchNavigator }
                            single { topupNavigator }
                            single { historyNavigator }
                            single { appNavigator }
                            single { syncBaseVOManager }
                            single { shareDialogNavigator }
                            single { oldDeepLinkHandler }
                            single { utilsNavigator }
                            single { coinNavigator }
                            single { chapterNavigator }
                            single { chapterDetailNavigator }
                            single { tutorialNavigator }
                            single { downloadHistoryService }
                            single { adManager }
                            single { interstitialAdManagement }
                            single { gachaNavigator }
                            single { attendanceNavigator }
                            single { packageNavigator }
                            single { homeContentListNavigator }
                            single { comicoShareNavigator }
                            single { faqNavigator }
                            single { dashboardWebNavigator }
                            single { topUpActionNavigator }
                            single { hashTagNavigator }
                            single { hashTagListNavigator }
                            single { forYouNavigator }
                            single { pushNavigator }
                            single { librariesNavigator }
                            single { applicationProvider }
                            single { homeLocalHistoriesProvider }
                            single { bookshelfLocalHistoriesProvider }
                            single { notificationOffNavigator }
                            single { contentRepositoryProvider }
                        }
                    )
                }
            // Adds the whole list to the context started by start in one call. The singles in the
            // wrapper module are not evaluated until something first injects them, although their
            // lambdas only return objects that already exist.
            loadKoinModules(appModules)
        }
    }
}
