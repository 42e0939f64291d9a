/*
 * Starts Koin with the main-thread modules, then loads the remaining modules as a second step, so
 * any type bound twice fails the load. The interceptor providers pass every request on unchanged,
 * and handedIn builds each listed service as an interface proxy that returns null from every
 * method. The first test resolves each domain repository interface and then every definition in
 * the root scope. The second starts a StubServer and checks that a repository call returns what
 * the server's store holds. stopKoin after each test clears the global context.
 */
package com.melralin.repository.di

import android.app.Application
import com.melralin.common.di.createCommonModule
import com.melralin.domain.di.createDomainModule
import com.melralin.domain.di.createDomainModuleMainThread
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.repositories.EventRepository
import com.melralin.domain.repositories.GenreRepository
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.repositories.HomeSearchRepository
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.repositories.NewReleaseRepository
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.repositories.SearchRepository
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.repositories.SubscriptionRepository
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.domain.repositories.TitleDetailRepository
import com.melralin.domain.repositories.Top50Repository
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.repositories.VerifyAgeRepository
import com.melralin.local.di.localModule
import com.melralin.local.di.localModuleMainThread
import com.melralin.local.service.DownloadHistoryService
import com.melralin.local.service.HistoryRestoreService
import com.melralin.local.service.SearchLocalService
import com.melralin.remote.di.createRemoteModule
import com.melralin.remote.di.createRemoteModuleMainThread
import com.melralin.remote.exception_interceptor.ChuckerInterceptorProvider
import com.melralin.remote.exception_interceptor.ComicoInterceptorProvider
import com.melralin.repository.serviceProvider.SearchAPIService
import java.lang.reflect.Proxy
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.koin.core.Koin
import stubserver.StubServer

/**
 * The data and domain modules loaded in ConfigureDi's two steps (start, then appComponent's), with
 * the app's own instances in place of those that ComicoApplication hands in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryModuleTest {

    private val url = "http://127.0.0.1/"
    /**
     * Hands every request straight on to the chain, so the two providers add nothing to the
     * client.
     */
    private val passThrough = Interceptor { it.proceed(it.request()) }
    private val chucker = object : ChuckerInterceptorProvider {
        override fun getChuckerInterceptor() = passThrough
    }

    /**
     * Every method of the proxy returns null. The proxy is therefore only usable where its methods
     * are not called or a null answer is accepted.
     */
    private inline fun <reified T> handedIn(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, _, _ -> null } as T

    @After
    fun stop() = stopKoin()

    /**
     * The same url is given as every base URL of the remote modules. The second-step modules
     * resolve against definitions from the first, so both steps must finish before anything is
     * requested.
     */
    private fun start(url: String): Koin {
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
        // A type bound twice makes this load throw.
        loadKoinModules(listOf(
            createRemoteModule(url, url, "", "", chucker, url),
            createDomainModule,
            createRepositoryModule(false, ""),
            localModule,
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
    fun everyDomainRepositoryAndEveryDefinitionResolves() {
        val koin = start(url)
        listOf(
            BookshelfRepository::class, ComicRepository::class, CouponRepository::class, EventRepository::class,
            GenreRepository::class, HomeRepository::class, HomeSearchRepository::class, LoginRepository::class,
            NewReleaseRepository::class, NovelRepository::class, SearchRepository::class, SplashRepository::class,
            StoryRepository::class, SubscriptionRepository::class, TitleDetailRepository::class,
            Top50Repository::class, TopupRepository::class, UsersRepository::class, VerifyAgeRepository::class
        ).forEach { assertTrue(it.java.isInstance(koin.get<Any>(it, null, null))) }
        // Every use case, mapper, service and store builds from what the loaded modules bind.
        koin.rootScope.beanRegistry.getAllDefinitions().forEach { koin.get<Any>(it.primaryType, it.qualifier, null) }
    }

    @Test
    fun aRepositoryCallReadsTheBackendsAnswer() = runBlocking {
        // Port 0 picks a free port, and the path names the directory the server loads its data
        // from.
        val server = StubServer.start(0, Paths.get("stubs/server/data"))
        try {
            val comics = start("http://127.0.0.1:${server.port()}/").get<ComicRepository>()
            // The expected list is the names of the webcomic titles in the server's store whose
            // completed flag is true.
            val expected = server.store.titles("webcomic").filter { it.get("completed").asBoolean }
                .map { it.get("name").asString }
            // success!! throws if the call came back as a failure, which fails the test there.
            val completed = comics.getWebComicCompleted("", 1).success!!
            // Both lists are sorted, so the order in which the server returns titles does not
            // matter.
            assertEquals(expected.sorted(), completed.itemList.map { it.subject }.sorted())
            assertEquals(expected.size, completed.totalCount)
        } finally {
            // The finally block stops the server even when an assertion fails.
            server.stop()
        }
    }
}
