package com.melralin.comic_novel

import android.app.Application
import android.os.Looper
import com.melralin.RequestState
import com.melralin.comic_novel.comic.di.createComicModule
import com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel
import com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel
import com.melralin.comic_novel.comic.viewmodel.EComicViewModel
import com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel
import com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel
import com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel
import com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel
import com.melralin.comic_novel.comic.views.ecomic.ChangeFilterEComicSectionConfigShareViewModel
import com.melralin.comic_novel.comic.views.webcomic.ChangeFilterWebComicConfigShareViewModel
import com.melralin.comic_novel.comic.views.webcomic.WebComicItemTab
import com.melralin.comic_novel.novel.di.createNovelModule
import com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel
import com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel
import com.melralin.comic_novel.novel.viewmodel.ENovelViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel
import com.melralin.comic_novel.novel.views.enovel.ChangeFilterNovelSectionConfigShareViewModel
import com.melralin.comic_novel.novel.views.webnovel.ChangeFilterWebNovelConfigShareViewModel
import com.melralin.common.di.createCommonModule
import com.melralin.domain.di.createDomainModule
import com.melralin.domain.di.createDomainModuleMainThread
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.local.di.localModule
import com.melralin.local.di.localModuleMainThread
import com.melralin.local.service.DownloadHistoryService
import com.melralin.local.service.HistoryRestoreService
import com.melralin.local.service.SearchLocalService
import com.melralin.navigation.main.comic.MainComicFragmentProvider
import com.melralin.navigation.main.novel.MainNovelFragmentProvider
import com.melralin.remote.di.createRemoteModule
import com.melralin.remote.di.createRemoteModuleMainThread
import com.melralin.remote.exception_interceptor.ChuckerInterceptorProvider
import com.melralin.remote.exception_interceptor.ComicoInterceptorProvider
import com.melralin.repository.di.createRepositoryModule
import com.melralin.repository.di.createRepositoryModuleMainThread
import com.melralin.repository.serviceProvider.SearchAPIService
import java.lang.reflect.Proxy
import java.nio.file.Paths
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import st.lowlevel.storo.StoroBuilder
import stubserver.StubServer

/**
 * The comic and novel modules on top of the data modules, as ConfigureDi loads them, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComicNovelModulesTest {

    private val server = StubServer.start(0, Paths.get("stubs/server/data"))

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private inline fun <reified T> handedIn(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, _, _ -> null } as T

    private fun start(): Koin {
        // The cache that the lists read first, set up as ComicoApplication does.
        StoroBuilder.configure(10 * 1000 * 1000L).setDefaultCacheDirectory(RuntimeEnvironment.getApplication()).initialize()
        val url = "http://127.0.0.1:${server.port()}/"
        val passThrough = Interceptor { it.proceed(it.request()) }
        val chucker = object : ChuckerInterceptorProvider {
            override fun getChuckerInterceptor() = passThrough
        }
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(
                createCommonModule(),
                module {
                    single<ChuckerInterceptorProvider> { chucker }
                    single<ComicoInterceptorProvider> {
                        object : ComicoInterceptorProvider {
                            override fun getComicoInterceptor(includingToken: Boolean) = passThrough
                        }
                    }
                    single { handedIn<HistoryRestoreService>() }
                },
                createRemoteModuleMainThread(url, url, url, "", ""),
                createRepositoryModuleMainThread(),
                createDomainModuleMainThread,
                localModuleMainThread
            ))
        }.koin
        loadKoinModules(listOf(
            createRemoteModule(url, url, "", "", chucker, url),
            createDomainModule,
            createRepositoryModule(false, ""),
            localModule,
            createComicModule,
            createNovelModule,
            module {
                single { handedIn<SearchAPIService>() }
                single { handedIn<SearchLocalService>() }
                single { handedIn<SyncBaseVOManager>() }
                single { handedIn<DownloadHistoryService>() }
            }
        ))
        return koin
    }

    @Test
    fun everyViewModelAndProviderThatTheScreensInjectResolves() {
        val koin = start()
        listOf(
            MainComicFragmentProvider::class, MainNovelFragmentProvider::class,
            WebComicWeekViewModel::class, WebComicRankingViewModel::class, WebComicCompletedViewModel::class,
            FilterWeeklyViewModel::class, FilterRankingViewModel::class, FilterSectionViewModel::class,
            EComicViewModel::class, EComicSectionViewModel::class, EComicRankingViewModel::class,
            SaleTitleViewModel::class, ChangeFilterWebComicConfigShareViewModel::class,
            ChangeFilterEComicSectionConfigShareViewModel::class, WebNovelWeekViewModel::class,
            WebNovelRankingViewModel::class, WebNovelCompletedViewModel::class, ENovelViewModel::class,
            ENovelSectionViewModel::class, ENovelRankingViewModel::class,
            ChangeFilterWebNovelConfigShareViewModel::class, ChangeFilterNovelSectionConfigShareViewModel::class
        ).forEach { koin.get<Any>(it, null, null) }
    }

    @Test
    fun aWeekdayTabListsTheRunningTitlesOfThatDay() {
        val viewModel = start().get<WebComicWeekViewModel>()
        viewModel.requestData(WebComicItemTab.WED, isFirstShowToolTip = false)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.webComicWeekLiveData.value!!.requestState == RequestState.LOADING &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val model = viewModel.webComicWeekLiveData.value!!
        assertEquals(RequestState.SUCCESS, model.requestState)
        val expected = server.store.titles("webcomic")
            .filter { !it.get("completed").asBoolean && it.get("weekday")?.asString == "WEDNESDAY" }
            .map { it.get("name").asString }
        assertEquals(expected, model.item!!.itemList.map { it.subject })
    }
}
