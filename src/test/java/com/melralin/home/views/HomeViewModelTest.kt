package com.melralin.home.views

import android.app.Application
import android.os.Looper
import com.melralin.common.di.createCommonModule
import com.melralin.domain.di.createDomainModule
import com.melralin.domain.di.createDomainModuleMainThread
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.home.di.createHomeModule
import com.melralin.local.di.localModule
import com.melralin.local.di.localModuleMainThread
import com.melralin.local.service.DownloadHistoryService
import com.melralin.local.service.HistoryRestoreService
import com.melralin.local.service.SearchLocalService
import com.melralin.navigation.main.home.HomeLocalHistoriesProvider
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * J16: HomeViewModel as createHomeModule builds it over the data modules, loading the home feed from
 * the backend stand-in through the real use cases.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    private val server = StubServer.start(0, Paths.get("stubs/server/data"))

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private inline fun <reified T> handedIn(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, _, _ -> null } as T

    private fun viewModel(): HomeViewModel {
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
            createHomeModule,
            module {
                single { handedIn<SearchAPIService>() }
                single { handedIn<SearchLocalService>() }
                single { handedIn<SyncBaseVOManager>() }
                single { handedIn<DownloadHistoryService>() }
                single { handedIn<HomeLocalHistoriesProvider>() }
            }
        ))
        return koin.get()
    }

    @Test
    fun theHomeFeedShowsTheBackendsBannersRankingAndGacha() {
        val viewModel = viewModel()
        viewModel.requestHome()
        val deadline = System.currentTimeMillis() + 10_000
        fun model() = viewModel.modelLiveData.value!!
        while ((model().ranking == null || model().banner.bannerItems.size < 2 || model().mainHomeActions?.gachaEvent == null) &&
            System.currentTimeMillis() < deadline
        ) shadowOf(Looper.getMainLooper()).idle()

        assertTrue(model().ranking!!.comics.isNotEmpty())
        val byViews = server.store.titles("webcomic").sortedByDescending { it.get("viewCount").asLong }
        assertEquals(byViews.take(model().ranking!!.comics.size).map { it.get("id").asInt }, model().ranking!!.comics.map { it.titleId })
        val byLikes = server.store.titles().sortedByDescending { it.get("likeCount").asLong }.take(5)
        assertEquals(byLikes.map { it.get("id").asInt }, model().banner.bannerItems.map { it.titleId })
        val gacha = server.store.`object`("events").getAsJsonObject("gacha")
        assertEquals(gacha.get("eventName").asString, model().mainHomeActions!!.gachaEvent!!.gachaUser.eventName)
    }
}
