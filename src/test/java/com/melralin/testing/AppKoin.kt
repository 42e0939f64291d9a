/*
 * Builds the app's Koin graph for Robolectric tests against a StubServer on a local port, with one
 * new user whose token goes into the remote modules. start first runs startKoin with the
 * main-thread modules, then loads the rest plus the caller's features, all pointed at that server.
 * handedIn makes do-nothing proxies for app-module interfaces. waitUntil pumps the main looper
 * while requests finish on other threads.
 */
package com.melralin.testing

import android.os.Looper
import com.melralin.common.di.createCommonModule
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.domain.di.createDomainModule
import com.melralin.domain.di.createDomainModuleMainThread
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.local.di.localModule
import com.melralin.local.di.localModuleMainThread
import com.melralin.local.service.DownloadHistoryService
import com.melralin.local.service.HistoryRestoreService
import com.melralin.local.service.SearchLocalService
import com.melralin.navigation.di.createNavigationModule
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Koin as ConfigureDi builds it: the data layer's modules in its two steps, against the backend
 * stand-in as one signed-in user, then the features' modules. What ComicoApplication hands in from
 * the app module (navigators, providers) is given by the caller, mostly as [handedIn] stand-ins.
 */
class AppKoin {

    /**
     * Port 0 lets the system choose a free port, which port() reads back; the data path is
     * relative to the working directory.
     */
    val server: StubServer = StubServer.start(0, Paths.get("stubs/server/data"))
    /**
     * Each AppKoin makes its own new user and issues the token for it.
     */
    val token: String = server.store.issueToken(server.store.newUser("GUEST"))

    fun start(vararg features: Module): Koin {
        val url = "http://127.0.0.1:${server.port()}/"
        // Forwards each request unchanged, so neither interceptor provider adds anything; the
        // token still reaches the remote modules as an argument.
        val passThrough = Interceptor { it.proceed(it.request()) }
        val chucker = object : ChuckerInterceptorProvider {
            override fun getChuckerInterceptor() = passThrough
        }
        // startKoin fails while a Koin is already running, so stopKoin must come between two
        // starts.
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
                createRemoteModuleMainThread(url, url, url, token, ""),
                createRepositoryModuleMainThread(),
                createDomainModuleMainThread,
                localModuleMainThread
            ))
        }.koin
        // Loaded into the Koin just started; the caller's feature modules are appended after the
        // data layer and navigation.
        loadKoinModules(listOf(
            createRemoteModule(url, url, token, "", chucker, url),
            createDomainModule,
            createRepositoryModule(false, ""),
            localModule,
            createNavigationModule,
            module {
                single<TypeFaceProvider> { LayoutInflation.PlainTypeFaces }
                single { handedIn<SearchAPIService>() }
                single { handedIn<SearchLocalService>() }
                single { handedIn<SyncBaseVOManager>() }
                single { handedIn<DownloadHistoryService>() }
            }
        ) + features)
        return koin
    }

    /**
     * Stops only the server; Koin stays started until stopKoin.
     */
    fun stop() = server.stop()

    companion object {
        /** A stand-in for an interface that the app module implements: every call does nothing and answers null, false or 0. */
        inline fun <reified T> handedIn(): T = Proxy.newProxyInstance(
            T::class.java.classLoader, arrayOf(T::class.java)
        ) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName
                else -> when (method.returnType) {
                    // A proxy whose handler returns null for a primitive return type throws
                    // NullPointerException, so boolean, int and long answer zero values.
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            }
        } as T

        /** Runs the main looper until condition holds, while the backend calls run on their threads. */
        fun waitUntil(condition: () -> Boolean) {
            // Waits at most 10 seconds and returns without failing when time runs out, leaving the
            // check to the caller.
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                // Runs what is queued on the main looper, such as results posted back from the
                // request threads.
                shadowOf(Looper.getMainLooper()).idle()
                // Sleeping gives the request threads time to finish between passes.
                Thread.sleep(10)
            }
            // One last pass runs whatever the final check or step left queued.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
